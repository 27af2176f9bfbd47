/*
 * A serializable holder for a machine ID, its file path and an md5 string; it is passed to
 * PXInterface.getMachineId.
 */
package com.norsalix.face.bean;

import java.io.Serializable;

public class MachineIdInfo implements Serializable {
    public String filePath = "";
    public String machineId = "";
    public String md5 = "";
}
