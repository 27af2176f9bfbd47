/*
 * Holds one template with its person ID and template ID; it is the element type used by
 * PXInterface listPush and listPushAll.
 */
package com.norsalix.face.bean;

public class PersonInfo {
    private byte[] templateData;
    private String personId;
    private String templateId;

    /**
     * Starts with empty IDs and a zeroed 2560-byte template, the same size as the default feature
     * buffer in FaceEnrollResult.
     */
    public PersonInfo() {
        this.personId = "";
        this.templateId = "";
        this.templateData = new byte[2560];
    }

    /**
     * Stores the given array itself, not a copy, so later changes to that array show through
     * getTemplateData; setTemplateData behaves the same way.
     */
    public PersonInfo(byte[] templateData, String personId, String templateId) {
        this.templateData = templateData;
        this.personId = personId;
        this.templateId = templateId;
    }

    public String getPersonId() {
        return personId;
    }

    public PersonInfo setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    public String getTemplateId() {
        return templateId;
    }

    public PersonInfo setTemplateId(String templateId) {
        this.templateId = templateId;
        return this;
    }

    public byte[] getTemplateData() {
        return templateData;
    }

    public PersonInfo setTemplateData(byte[] templateData) {
        this.templateData = templateData;
        return this;
    }
}
