// Stand-in for the quanetia ID-card reader SDK (not served by any registry): how the reader is attached.
package com.quanetia.android.biometric.core.device;

public enum TransportType {
    USB
}
