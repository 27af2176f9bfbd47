// Stand-in for the quanetia ID-card reader SDK (not served by any registry): the text and photo read from a card
// (the photo as the WLTService stand-in decodes it: 102x126 BGR bytes).
package com.quanetia.android.biometric.module.idcard.meta;

public class IDCardInfo {
    private final String name, sex, nation, birth, id, address, depart, validityTime, passNum, visaTimes;
    private final byte[] photo;

    public IDCardInfo(String name, String sex, String nation, String birth, String id, String address, String depart,
                      String validityTime, String passNum, String visaTimes, byte[] photo) {
        this.name = name;
        this.sex = sex;
        this.nation = nation;
        this.birth = birth;
        this.id = id;
        this.address = address;
        this.depart = depart;
        this.validityTime = validityTime;
        this.passNum = passNum;
        this.visaTimes = visaTimes;
        this.photo = photo == null ? new byte[0] : photo;
    }

    public String getName() { return name; }
    public String getSex() { return sex; }
    public String getNation() { return nation; }
    public String getBirth() { return birth; }
    public String getId() { return id; }
    public String getAddress() { return address; }
    public String getDepart() { return depart; }
    public String getValidityTime() { return validityTime; }
    public String getPassNum() { return passNum; }
    public String getVisaTimes() { return visaTimes; }
    public byte[] getPhoto() { return photo; }
    public int getPhotolength() { return photo.length; }
}
