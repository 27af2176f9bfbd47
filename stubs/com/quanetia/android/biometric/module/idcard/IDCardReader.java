// Stand-in for the quanetia ID-card reader SDK (not served by any registry): a USB reader. open finds the attached
// device by vendor/product id through UsbManager (no device: error 1); the card on it is the one a
// script placed on com.dorlalor.stub.idcard.IdCardStub (none: findCard fails).
package com.quanetia.android.biometric.module.idcard;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.dorlalor.stub.idcard.IdCardStub;
import com.quanetia.android.biometric.module.idcard.exception.IDCardReaderException;
import com.quanetia.android.biometric.module.idcard.meta.IDCardInfo;

public class IDCardReader {
    private final Context context;
    private final int vid, pid;
    private boolean open;
    private IDCardInfo selected, last;

    IDCardReader(Context context, int vid, int pid) {
        this.context = context;
        this.vid = vid;
        this.pid = pid;
    }

    public void open(int index) throws IDCardReaderException {
        UsbManager usb = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        for (UsbDevice device : usb.getDeviceList().values()) {
            if (device.getVendorId() == vid && device.getProductId() == pid && usb.hasPermission(device)) {
                open = true;
                return;
            }
        }
        throw new IDCardReaderException(1, "no reader " + vid + ":" + pid + " attached");
    }

    public void findCard(int index) throws IDCardReaderException {
        checkOpen();
        if (IdCardStub.card() == null) throw new IDCardReaderException(2, "no card");
    }

    public void selectCard(int index) throws IDCardReaderException {
        checkOpen();
        selected = IdCardStub.card();
        if (selected == null) throw new IDCardReaderException(3, "select card failed");
    }

    /** Reads the selected card; returns its type (1 ID card, 2 foreigner's card, 3 HK/Macao/Taiwan card). */
    public int readCardEx(int index, int mode) throws IDCardReaderException {
        checkOpen();
        if (selected == null || selected != IdCardStub.card()) throw new IDCardReaderException(4, "read card failed");
        last = selected;
        return IdCardStub.cardType();
    }

    public IDCardInfo getLastIDCardInfo() {
        return last;
    }

    void close() {
        open = false;
    }

    private void checkOpen() throws IDCardReaderException {
        if (!open) throw new IDCardReaderException(5, "reader not open");
    }
}
