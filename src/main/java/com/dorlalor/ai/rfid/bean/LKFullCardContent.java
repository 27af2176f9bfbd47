/*
 * Holds what is read from or written to a card of this layout: the inherited base fields plus
 * lists of testable project numbers, tested project numbers and scores. canWriteProjectScore and
 * checkIfCanWriteProjectScore decide whether a score may be stored, and generateWriteScoreData
 * runs the second check, records the project in the tested list and builds the blocks for one
 * score write. A project's position in the tested list is also the slot of its score block, so
 * that list's order ties sector 3 to the score sectors. The remaining methods format the lists and
 * fields as text.
 */
package com.dorlalor.ai.rfid.bean;

import com.elvishew.xlog.XLog;
import com.dorlalor.ai.rfid.RFIDCardBlock;
import com.lib.base.util.HexUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 临康卡的内容，包含基础信息、可测试项目编号、已测试项目编号和成绩
 **/
public class LKFullCardContent extends CardContent {

    /**
     * Bytes per block; three data blocks per sector give 48 bytes, which hold 24 two-byte project
     * numbers.
     */
    public static final int BLOCK_SIZE = 16;
    /**
     * The score of tested project i is in sector 6 + i/3, block i%3.
     */
    public static final int SCORE_START_SECTOR_NO = 6;
    public static final int TESTABLE_PROJECT_SECTOR_NO = 2;
    public static final int TESTED_PROJECT_SECTOR_NO = 3;

    /**
     * 可测试项目编号列表
     */
    private List<String> testableProjectNumList = new ArrayList<>();

    /**
     * 已经测试项目编号列表
     */
    private List<String> testedProjectNumList = new ArrayList<>();

    /**
     * 成绩列表
     */
    private List<String> scoreList = new ArrayList<>();

    public LKFullCardContent() {
    }

    /**
     * 判断该项目是否可写成绩
     * 1.没有可测试项目时，默认可以写入
     * 2.有可测试项目时，只有包含该项目才可以写入
     *
     * @param projectNum
     * @return
     */
    public boolean canWriteProjectScore(String projectNum) {

        // An empty testable list allows any project here, as it does in
        // checkIfCanWriteProjectScore.
        if (testableProjectNumList.isEmpty()) {
            //没有可测试项目是数据时，直接可以写成绩
            return true;
        } else {
            // Matching is exact String equality, so the number must use the same case as the
            // stored entries, which readScoreInfo stores in upper case.
            if (this.testableProjectNumList.contains(projectNum)) {
                //有可测试项目，且写入的项目在这里面，可以写入成绩
                return true;
            } else {
                //有可测试项目，但是写入的项目不在里面，不可以写入成绩
                return false;
            }
        }
    }

    /**
     * 检查是否可以保存成绩
     * 如果无法保存则返回错误消息内容，可以保存返回null
     * @return
     */
    public String checkIfCanWriteProjectScore(String projectNum) {

        // Returns null when the write is allowed. Unlike canWriteProjectScore, this also counts
        // tested projects: one already in the list is always allowed, since its score block is
        // rewritten in place, but a new one is refused once 24 are stored, as a 25th two-byte
        // entry would not fit in sector 3's 48 bytes.
        if (testableProjectNumList.isEmpty()
                || testableProjectNumList.contains(projectNum))
        {
            int existProjectNumIndex = testedProjectNumList.indexOf(projectNum);
            if (existProjectNumIndex == -1)
            {
                //最多保存24个项目
                if (testedProjectNumList.size() >= 24)
                {
                    return "超过最大可保存项目成绩数";
                }
                else
                {
                    return null;
                }
            }
            else
            {
                //当前项目可测试,并且存在需要写入的项目，允许写入
                return null;
            }
        }
        else
        {
            return "可测试项目不包含当前项目";
        }
    }

    /**
     * 生成需要写入的项目成绩数据
     * @param projectNum
     * @param score
     * @param unit
     * @return
     */
    public List<RFIDCardBlock> generateWriteScoreData(String projectNum, String score, String unit) throws Exception
    {
        List<RFIDCardBlock> cardBlockList = new ArrayList<>();
        String errorMessage = this.checkIfCanWriteProjectScore(projectNum);
        if (errorMessage != null)
        {
            throw new Exception(errorMessage);
        }

        //看下当前项目是否存在，不存在添加进去
        int currentProjectIndex = testedProjectNumList.indexOf(projectNum);
        // The project is added to this object's list before anything is written, so a second call
        // for the same project finds it and reuses its index.
        if (currentProjectIndex == -1)
        {
            this.testedProjectNumList.add(projectNum);
            //更新下标
            currentProjectIndex = testedProjectNumList.size() - 1;
        }

        //重新写入3扇区所有数据
        StringBuilder projectContent = new StringBuilder();
        // All of sector 3 is rebuilt from the full list, not just the new entry; only blocks that
        // hold data are returned, with no empty blocks after them.
        for (String num : testedProjectNumList)
        {
            projectContent.append(num);
        }

        //填充项目编号数据
        byte[] projectNumBytes = HexUtil.hexToByte(projectContent.toString());
        int dataLength = projectNumBytes.length;
        //把所有项目号码都填充满
        int totalBlock = (dataLength % BLOCK_SIZE == 0) ? (dataLength / BLOCK_SIZE) : ((dataLength / BLOCK_SIZE) + 1);
        for (int i = 0; i < totalBlock; i++) {

            RFIDCardBlock projectBlock = new RFIDCardBlock(LKFullCardContent.TESTED_PROJECT_SECTOR_NO, i);

            if (i == totalBlock - 1) {
                projectBlock.setData(Arrays.copyOfRange(projectNumBytes, i * LKFullCardContent.BLOCK_SIZE, dataLength));
            } else {
                projectBlock.setData(Arrays.copyOfRange(projectNumBytes, i * LKFullCardContent.BLOCK_SIZE, i * LKFullCardContent.BLOCK_SIZE + LKFullCardContent.BLOCK_SIZE));
            }

            cardBlockList.add(projectBlock);
        }

        //一个成绩对应一个块，一个扇区三个块，从6号扇区开始
        int blockNo = (currentProjectIndex % 3);
        // Example: the fifth tested project has index 4, so its score goes to sector 7, block 1;
        // index 23, the last the check allows, maps to sector 13, block 2.
        int sectorNo = LKFullCardContent.SCORE_START_SECTOR_NO + (currentProjectIndex / 3);
        RFIDCardBlock currentScoreBlock = new RFIDCardBlock(sectorNo, blockNo);
        XLog.i("Write score to ic card, score:%s", score + "#" + unit + "#");

        // The block holds "score#unit#" as UTF-8; the returned list has the sector 3 blocks first
        // and this score block last.
        currentScoreBlock.setData((score + "#" + unit + "#").getBytes(StandardCharsets.UTF_8));
        XLog.e("Write content, score:%s, unit:%s, data:%s",score, unit,HexUtil.byteToHex(currentScoreBlock.getData()));

        cardBlockList.add(currentScoreBlock);

        //返回数据
        return cardBlockList;
    }

    /**
     * Getters return the live lists, which is how readScoreInfo fills this object; setters replace
     * the list reference.
     */
    public List<String> getTestableProjectNumList() {
        return testableProjectNumList;
    }

    public void setTestableProjectNumList(List<String> testableProjectNumList) {
        this.testableProjectNumList = testableProjectNumList;
    }

    public List<String> getTestedProjectNumList() {
        return testedProjectNumList;
    }

    public void setTestedProjectNumList(List<String> testedProjectNumList) {
        this.testedProjectNumList = testedProjectNumList;
    }

    public List<String> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<String> scoreList) {
        this.scoreList = scoreList;
    }

    /**
     * Each entry is followed by a comma, the last one included, and an empty list gives ""; the
     * two methods below work the same way.
     */
    public String getTestableProjectStr() {
        StringBuilder builder = new StringBuilder();

        if (!this.testableProjectNumList.isEmpty())
        {
            for (String str : this.testableProjectNumList)
            {
                builder.append(str).append(",");
            }
        }

        return builder.toString();
    }

    public String getTestedProjectStr() {
        StringBuilder builder = new StringBuilder();

        if (!this.testedProjectNumList.isEmpty())
        {
            for (String str : this.testedProjectNumList)
            {
                builder.append(str).append(",");
            }
        }

        return builder.toString();
    }

    public String getScoreStr() {
        StringBuilder builder = new StringBuilder();

        if (!this.scoreList.isEmpty())
        {
            for (String str : this.scoreList)
            {
                builder.append(str).append(",");
            }
        }

        return builder.toString();
    }

    /**
     * One name:value line per base field, each ending in CRLF.
     */
    public String getBaseInfo()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("name:").append(this.getName()).append("\r\n");
        builder.append("sex:").append(this.getSex()).append("\r\n");
        builder.append("examNumber:").append(this.getExamNumber()).append("\r\n");
        builder.append("school:").append(this.getSchool()).append("\r\n");
        builder.append("grade:").append(this.getGrade()).append("\r\n");
        builder.append("clazz:").append(this.getClassName()).append("\r\n");
        return builder.toString();
    }

    /**
     * Covers the three lists only; the base fields are printed by getBaseInfo.
     */
    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder("LKFullCardContent:\r\n");

        builder.append("testableProjectNumList:");
        for (String str : this.testableProjectNumList)
        {
            builder.append(str).append(",");
        }

        builder.append("\r\n").append("testedProjectNumList:");
        for (String str : this.testedProjectNumList)
        {
            builder.append(str).append(",");
        }

        builder.append("\r\n").append("scoreList:");
        for (String str : this.scoreList)
        {
            builder.append(str).append(",");
        }

        builder.append("\r\n");

        return builder.toString();
    }
}
