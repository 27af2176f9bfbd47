// Stand-in for the BYYJ (alnefen n53) ID-card reader SDK (not served by any registry): splits the
// 256-byte text block read from a card into its fields. The block is UCS-2 little-endian text at
// the fixed offsets of the card standard; the character at byte 248 tells the card type ('I'
// foreigner's permanent residence card, 'J' HK/Macao/Taiwan residence card, else ID card).
package com.alnefen.n53;

import android.graphics.Bitmap;

import java.nio.charset.StandardCharsets;

public class MakeIDCardInfo {
    private final byte[] info;

    public MakeIDCardInfo(byte[] info, int length) {
        this.info = java.util.Arrays.copyOf(info, Math.max(length, 256));
    }

    /** 0 ID card, 1 foreigner's permanent residence card, 2 HK/Macao/Taiwan residence card. */
    public int GetCardType() {
        char c = text(248, 2).isEmpty() ? ' ' : text(248, 2).charAt(0);
        return c == 'I' ? 1 : c == 'J' ? 2 : 0;
    }

    public String Get_ID_Name() { return text(0, 30); }
    public String Get_ID_Sex() { return sex(30); }
    public String Get_ID_Birth() { return text(36, 16); }
    public String Get_ID_IDNo() { return text(122, 36); }

    public String Get_FPR_cnName() { return text(158, 30); }
    public String Get_FPR_Sex() { return sex(120); }
    public String Get_FPR_IDNo() { return text(122, 30); }
    public String Get_FPR_Birth() { return text(220, 16); }

    public String Get_GAT_Name() { return text(0, 30); }
    public String Get_GAT_Sex() { return sex(30); }
    public String Get_GAT_Birth() { return text(36, 16); }
    public String Get_GAT_PassNumber() { return text(220, 18); }

    /**
     * The photo block is compressed (WLT), which no code here can decode: an all-zero block means
     * no photo and gives null; anything else cannot be shown and throws IllegalStateException.
     */
    public Bitmap getBmpfile(byte[] photo) {
        for (byte b : photo) if (b != 0) throw new IllegalStateException("WLT photo cannot be decoded");
        return null;
    }

    private String sex(int offset) {
        String code = text(offset, 2);
        return "1".equals(code) ? "男" : "2".equals(code) ? "女" : code;
    }

    private String text(int offset, int length) {
        return new String(info, offset, length, StandardCharsets.UTF_16LE).trim();
    }
}
