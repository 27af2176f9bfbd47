/*
 * Holds one backup entry as data-binding observables (a name in beixin, a label in biaoqian and a
 * low-battery flag) and offers static helpers around it. getBackupFiles lists the .json files
 * directly inside the Constant.BEI_XIN directory. cloneBeixin copies entries into fresh objects,
 * and isEqualCollection compares two collections through equals, which looks only at beixin and
 * biaoqian.
 */
package com.dorlalor.ai.entity;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.core.Constant;

public class BeiXinEntry {
    public ObservableField<String> beixin = new ObservableField<>();// 备份名称
    public ObservableField<String> biaoqian = new ObservableField<>();// 标签

    /**
     * Not part of equals, so two entries that differ only in this flag are equal.
     */
    public ObservableBoolean isLowerBattery = new ObservableBoolean(false);


    public BeiXinEntry() {
    }

    public BeiXinEntry(String beixin, String biaoqian) {
        this.beixin.set(beixin);
        this.biaoqian.set(biaoqian);
    }

    public BeiXinEntry(String beixin, String biaoqian, boolean isLowerBattery) {
        this.beixin.set(beixin);
        this.biaoqian.set(biaoqian);
        this.isLowerBattery.set(isLowerBattery);
    }

    /**
     * Returns an empty list, never null, when the path is missing, is not a directory or has no
     * entries; subdirectories are not searched.
     */
    public static List<File> getBackupFiles() {
        List<File> strings = new ArrayList<>();
        File file = new File(Constant.BEI_XIN);
        if (!file.exists()) return strings;
        File[] files = file.listFiles();
        if (files == null || files.length == 0) return strings;
        for (File temp : files) {
            String fileName = temp.getName();
            // lastIndexOf takes only the last suffix, so "a.bak.json" is kept and "a.json.bak" is
            // not; the match ignores case, so "A.JSON" is kept too.
            int dotIndex = fileName.lastIndexOf(".");
            // 没有后缀名的文件不是备份文件
            String fileSuffix = dotIndex < 0 ? "" : fileName.substring(dotIndex);
            // isFile drops directories, even those whose names end in .json.
            if (temp.isFile() && fileName.contains("") && fileSuffix.equalsIgnoreCase(".json")) {
                strings.add(temp);
            }
        }
        return strings;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BeiXinEntry)) return false;
        BeiXinEntry bean = (BeiXinEntry) o;
        return Objects.equals(beixin.get(), bean.beixin.get())
                && Objects.equals(biaoqian.get(), bean.biaoqian.get());
    }

    /**
     * 将source数组中的元素元素加入到target数组中
     */
    public static void cloneBeixin(List<BeiXinEntry> source, List<BeiXinEntry> target) {
        // A null or empty source leaves target untouched; target is appended to and never cleared,
        // so its existing items stay.
        if (CollectionUtils.isEmpty(source)) return;
        for (BeiXinEntry temp : source) {
            // Each copy gets its own observables, so later changes to target entries do not reach
            // the source entries.
            target.add(new BeiXinEntry(temp.beixin.get(), temp.biaoqian.get(), temp.isLowerBattery.get()));
        }
    }

    /**
     * Returns false when either side is null or the sizes differ, else true when every item of
     * collection1 is found by collection2.contains. Counts are not compared: with equal sizes, {a,
     * a} against {a, b} returns true.
     */
    public static boolean isEqualCollection(Collection<BeiXinEntry> collection1, Collection<BeiXinEntry> collection2) {
        if (collection1 == null || collection2 == null)
            return false;
        if (collection1.size() != collection2.size()) {
            return false;
        }
        boolean isEqual = true;
        for (BeiXinEntry temp1 : collection1) {
            if (!collection2.contains(temp1)) {
                isEqual = false;
                break;
            }
        }
        return isEqual;
    }

    @Override
    public String toString() {
        return "BeiXinEntry{" +
                "beixin=" + beixin.get() + "" +
                biaoqian.get() +
                ", isLowerBattery=" + isLowerBattery.get() +
                '}';
    }
}
