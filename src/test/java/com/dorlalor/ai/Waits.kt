package com.dorlalor.ai

/**
 * How long a test's wait may last. A wait ends as soon as its event happens; this limit only ends
 * one whose event never comes (a broken job), far past what a loaded machine takes.
 */
const val WAIT_MS = 60_000L
