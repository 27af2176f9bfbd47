// Stand-in for the quanetia ID-card reader SDK (not served by any registry): makes and releases readers.
package com.quanetia.android.biometric.module.idcard;

import android.content.Context;

import com.quanetia.android.biometric.core.device.TransportType;

import java.util.Map;

public final class IDCardReaderFactory {
    /** params: "param.key.vid" / "param.key.pid" of the USB reader. */
    public static IDCardReader createIDCardReader(Context context, TransportType type, Map params) {
        return new IDCardReader(context, (Integer) params.get("param.key.vid"), (Integer) params.get("param.key.pid"));
    }

    public static void destroy(IDCardReader reader) {
        reader.close();
    }
}
