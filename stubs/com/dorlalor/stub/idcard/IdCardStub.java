// Stand-in for the ID card lying on the USB ID-card reader (a device): a script places a card
// (text fields as the reader reports them, e.g. sex "男", birth "1990年01月02日", and a photo as
// 102x126 BGR bytes or null) and takes it away; the quanetia reader stand-in reads it.
package com.dorlalor.stub.idcard;

import com.quanetia.android.biometric.module.idcard.meta.IDCardInfo;

public final class IdCardStub {
    private static volatile IDCardInfo card;
    private static volatile int type;

    /** type: 1 ID card, 2 foreigner's permanent residence card, 3 HK/Macao/Taiwan residence card. */
    public static void place(IDCardInfo info, int cardType) {
        type = cardType;
        card = info;
    }

    public static void take() {
        card = null;
    }

    public static IDCardInfo card() {
        return card;
    }

    public static int cardType() {
        return type;
    }
}
