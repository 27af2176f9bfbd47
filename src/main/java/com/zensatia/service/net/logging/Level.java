package com.zensatia.service.net.logging;

/** A level for filtering logger output. */
public enum Level {
  /**
   * Constants are declared from NONE to BODY, and reordering them changes their ordinal values.
   */
  NONE,
  BASIC,
  HEADERS,
  BODY
}
