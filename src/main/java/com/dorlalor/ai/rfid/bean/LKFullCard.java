/*
 * Maps one student's card onto fixed sectors: basic details in sector 1, testable project numbers
 * in sector 2, tested project numbers in sector 3, and one score per block from sector 6 on.
 * Construction queues nine read blocks (sectors 1–3, blocks 0–2) in readCardBlockList, and
 * getCardContent expects those entries to hold the read bytes when it decodes them by list
 * position into an LKFullCardContent. generateWriteData goes the other way: it turns a content
 * object into blocks, replaces writeCardBlockList with them and returns the card for chaining.
 */
package com.dorlalor.ai.rfid.bean;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.dorlalor.ai.rfid.RFIDCard;
import com.dorlalor.ai.rfid.RFIDCardBlock;
import com.lib.base.util.HexUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 临康卡操作实现类
 * 1号扇区保存基础信息，2号扇区保存可测试项目编号，3号扇区保存已测试项目编号，6号扇区开始保存成绩
 */
public class LKFullCard extends RFIDCard<LKFullCardContent> {

    /**
     * Same values as the constants of the same name in LKFullCardContent; the code in this class
     * uses those.
     */
    public static final int TESTABLE_PROJECT_SECTOR_NO = 2;
    public static final int TESTED_PROJECT_SECTOR_NO = 3;

    public LKFullCard() {
        super("LIN_KANG");
        this.init();
    }

    /**
     * The order of these nine adds fixes the indexes the readers use: entries 0–2 are sector 1,
     * 3–5 sector 2 and 6–8 sector 3, so reordering them would make readBaseInfo and readScoreInfo
     * decode the wrong sectors.
     */
    private void init()
    {
        //读取基础信息在1号扇区0，1，2号块
        this.readCardBlockList.add(new RFIDCardBlock(1, 0));
        this.readCardBlockList.add(new RFIDCardBlock(1, 1));
        this.readCardBlockList.add(new RFIDCardBlock(1, 2));

        //读取可测试项目编号扇区2，0，1，2号块
        this.readCardBlockList.add(new RFIDCardBlock(2, 0));
        this.readCardBlockList.add(new RFIDCardBlock(2, 1));
        this.readCardBlockList.add(new RFIDCardBlock(2, 2));

        //读取已经测试项目成绩项目编号扇区3， 0，1，2号块
        this.readCardBlockList.add(new RFIDCardBlock(3, 0));
        this.readCardBlockList.add(new RFIDCardBlock(3, 1));
        this.readCardBlockList.add(new RFIDCardBlock(3, 2));
    }

    @Override
    public LKFullCardContent getCardContent() throws Exception {

        LKFullCardContent content = new LKFullCardContent();

        // If the base record is malformed, readBaseInfo throws and project numbers are not read;
        // if a required field is just blank, it returns early and the project lists are still
        // filled.
        this.readBaseInfo(content);

        // Only the two project number lists are filled; the score list is not read from the card
        // here.
        this.readScoreInfo(content);

        return content;
    }

    @Override
    public LKFullCard generateWriteData(LKFullCardContent content) {

        //生成1号扇区0，1，2号块
        StringBuilder cardContentHex = new StringBuilder();
        //写入的内容格式符合：考号#姓名#性别#学校#年级#班级#
        StringBuilder result = new StringBuilder();
        // A '#' follows every field, the last included, so the record always ends in '#'; a null
        // field is appended as the text "null".
        result.append(content.getExamNumber()).append("#")
                .append(content.getName()).append("#")
                .append(content.getSex()).append("#")
                .append(content.getSchool()).append("#")
                .append(content.getGrade()).append("#")
                .append(content.getClassName()).append("#");

        byte[] contentBytes = result.toString().getBytes(StandardCharsets.UTF_8);
        int dataLength = contentBytes.length;
        //最多写入3个块
        int maxDataLength = (LKFullCardContent.BLOCK_SIZE * 3);
        // Records over 48 bytes are cut to fit three blocks. cut starts at the last allowed byte
        // and steps back over UTF-8 continuation bytes (10xxxxxx) to the start of that character;
        // bytes up to cut are kept and the byte at cut becomes '#', so no character is split and
        // the record still ends in '#'. Example: if bytes 45–47 are one three-byte character, cut
        // stops at 45 and 46 bytes remain, the last being '#'.
        if (dataLength > maxDataLength)
        {
            int cut = maxDataLength - 1;
            while (cut > 0 && (contentBytes[cut] & 0xC0) == 0x80)
            {
                cut--;
            }
            contentBytes = Arrays.copyOfRange(contentBytes, 0, cut + 1);
            contentBytes[cut] = (byte) '#';
            dataLength = contentBytes.length;
        }

        //按块拆分基础信息
        int totalBlock = ((dataLength % LKFullCardContent.BLOCK_SIZE) == 0) ? (dataLength / LKFullCardContent.BLOCK_SIZE) : (dataLength / LKFullCardContent.BLOCK_SIZE + 1);
        List<RFIDCardBlock> cardBlockList = new ArrayList<>(totalBlock);

        for (int i = 0; i < totalBlock; i++) {

            RFIDCardBlock block = new RFIDCardBlock(1, i);

            if (i != (totalBlock - 1))
            {
                //不是最后一个块，读取一个块直接填充完
                int startIndex = i * LKFullCardContent.BLOCK_SIZE;
                int endIndex = startIndex + LKFullCardContent.BLOCK_SIZE;
                cardContentHex.append(HexUtil.byteToHex(Arrays.copyOfRange(contentBytes, startIndex, endIndex)));
                block.setData(Arrays.copyOfRange(contentBytes, startIndex, endIndex));
            }
            else
            {
                //最后一个块取到末尾前一个字节为止
                int startIndex = i * LKFullCardContent.BLOCK_SIZE;
                // The last block stops one byte short of the data. That byte is always the closing
                // '#', which readBaseInfo does not need because it
                // splits on '#' and trims the zero fill. For example, 20 bytes give block 0 =
                // bytes 0–15 and block 1 = bytes 16–18.
                int endIndex = (dataLength - 1);
                cardContentHex.append(HexUtil.byteToHex(Arrays.copyOfRange(contentBytes, startIndex, endIndex)));
                block.setData(Arrays.copyOfRange(contentBytes, startIndex, endIndex));
            }

            cardBlockList.add(block);
        }

        // Blocks of sector 1 past the record are still queued, with no data set, so all three
        // blocks of the sector are part of the write.
        for (int i = totalBlock; i < 3; i++) {
            cardBlockList.add(new RFIDCardBlock(1, i));
        }

        //填充可测试项目
        List<RFIDCardBlock> testableList = generateProjectData(content.getTestableProjectNumList(), LKFullCardContent.TESTABLE_PROJECT_SECTOR_NO);
        // Testable numbers go to sector 2 and tested numbers to sector 3, each always as at least
        // blocks 0–2 of its sector.
        cardBlockList.addAll(testableList);

        //填充已测试项目
        List<RFIDCardBlock> testedList = generateProjectData(content.getTestedProjectNumList(), LKFullCardContent.TESTED_PROJECT_SECTOR_NO);
        cardBlockList.addAll(testedList);

        //从第6号扇区0号块开始填充成绩，没有成绩时写入6到15号扇区的空块
        List<String> scoreList = content.getScoreList();
        // Score i goes to sector 6 + i/3, block i%3, the same index as its project in the tested
        // list: score 4 lands in sector 7, block 1. A non-empty list queues only the blocks it
        // fills; an empty one queues sectors 6–15, three blocks each (30 blocks), with no data.
        if (!scoreList.isEmpty())
        {
            //一个成绩一个块，每个扇区3个成绩
            for (int i = 0; i < scoreList.size(); i++) {
                //块
                int blockNo = (i % 3);
                //扇区
                int sectorNo = LKFullCardContent.SCORE_START_SECTOR_NO + (i / 3);
                RFIDCardBlock block = new RFIDCardBlock(sectorNo, blockNo);
                block.setData(scoreList.get(i).getBytes(StandardCharsets.UTF_8));
                cardBlockList.add(block);
            }
        }
        else
        {
            for (int i = LKFullCardContent.SCORE_START_SECTOR_NO; i < 16; i++) {
                for (int j = 0; j < 3; j++) {
                    cardBlockList.add(new RFIDCardBlock(i, j));
                }
            }
        }

        XLog.e("Write content bytes:%s", cardContentHex.toString());

        //打印下卡内容
        for (RFIDCardBlock block : cardBlockList)
        {
            XLog.e("Write block: sectorNo:%s, blockNo:%s, data:%s", block.getSectorNo(), block.getBlockNo(), HexUtil.byteToHex(block.getData()));
        }

        //加入待写队列
        this.writeCardBlockList.clear();
        // The list was cleared first, so blocks queued by an earlier call are dropped and only
        // this content is written.
        this.writeCardBlockList.addAll(cardBlockList);

        return this;
    }

    /**
     * Joins the hex project numbers into one string and decodes it with HexUtil.hexToByte, which
     * readScoreInfo reads back as two-byte entries. The bytes are cut into 16-byte blocks of the
     * given sector, the last holding the remainder, and blocks up to block 2 are added with no
     * data; an empty list yields blocks 0–2 with no data.
     */
    private List<RFIDCardBlock> generateProjectData(List<String> projectNumList, int projectSectorNo)
    {
        List<RFIDCardBlock> cardBlockList = new ArrayList<>();

        if (!projectNumList.isEmpty())
        {
            //开始填充
            StringBuilder projectNumStr = new StringBuilder();
            for (String num: projectNumList)
            {
                projectNumStr.append(num);
            }

            byte[] projectNumBytes = HexUtil.hexToByte(projectNumStr.toString());

            int dataLength = projectNumBytes.length;
            //把所有项目号码都填充满
            int totalBlock = (dataLength % LKFullCardContent.BLOCK_SIZE == 0) ? (dataLength / LKFullCardContent.BLOCK_SIZE) : ((dataLength / LKFullCardContent.BLOCK_SIZE) + 1);

            for (int i = 0; i < totalBlock; i++) {

                RFIDCardBlock projectBlock = new RFIDCardBlock(projectSectorNo, i);

                if (i == totalBlock - 1)
                {
                    projectBlock.setData(Arrays.copyOfRange(projectNumBytes, i * LKFullCardContent.BLOCK_SIZE, dataLength));
                }
                else
                {
                    projectBlock.setData(Arrays.copyOfRange(projectNumBytes, i * LKFullCardContent.BLOCK_SIZE, i * LKFullCardContent.BLOCK_SIZE + LKFullCardContent.BLOCK_SIZE));
                }

                cardBlockList.add(projectBlock);
            }

            for (int i = totalBlock; i < 3; i++) {
                cardBlockList.add(new RFIDCardBlock(projectSectorNo, i));
            }
        }
        else
        {
            //没有项目时写入0，1，2号空块
            cardBlockList.add(new RFIDCardBlock(projectSectorNo, 0));
            cardBlockList.add(new RFIDCardBlock(projectSectorNo, 1));
            cardBlockList.add(new RFIDCardBlock(projectSectorNo, 2));
        }

        return cardBlockList;
    }

    /**
     * 读取基础信息
     * @param content
     */
    private void readBaseInfo(LKFullCardContent content) throws Exception
    {
        //读取合并信息
        ByteBuffer byteBuffer = ByteBuffer.allocate(LKFullCardContent.BLOCK_SIZE * 3);

        //依次添加1号扇区0，1，2号块内容
        byteBuffer.put(this.readCardBlockList.get(0).getData());
        // Entries 0–2 are sector 1 blocks 0–2, in the order init added them, joined into one
        // 48-byte record. These puts run before the try, so a failure here is not turned into the
        // format error below.
        byteBuffer.put(this.readCardBlockList.get(1).getData());
        byteBuffer.put(this.readCardBlockList.get(2).getData());

        String result = null;
        try {
            result = new String(byteBuffer.array(), StandardCharsets.UTF_8);
            XLog.i("Parse rfid content result:%s", result);

            //考号#姓名#性别#学校#年级#班级
            String[] baseInfoList = result.trim().split("#");

            // trim drops the zero fill at both ends (any char up to a space) and split drops
            // trailing empty strings, so "A1#Li#M#S#3#2" plus zeros gives six fields. Exam number,
            // name and sex are required: a blank one stops parsing and leaves later fields unset
            // without error, and fewer than three fields fail on the index and become the format
            // error below. An all-zero record trims to "", splits into one empty field and returns
            // here.
            content.setExamNumber(baseInfoList[0]);

            if (TextUtils.isEmpty(content.getExamNumber()))
            {
                XLog.i("Parse rfid content failed. examNumber is null");
                return;
            }

            content.setName(baseInfoList[1]);

            if (TextUtils.isEmpty(content.getName()))
            {
                XLog.i("Parse rfid content failed. name is null");
                return;
            }

            content.setSex(baseInfoList[2]);

            if (TextUtils.isEmpty(content.getSex()))
            {
                XLog.i("Parse rfid content failed. sex is null");
                return;
            }

            // School, grade and class are optional and become "" when split returned fewer fields.
            if (baseInfoList.length > 3)
            {
                content.setSchool(baseInfoList[3]);
            }
            else
            {
                content.setSchool("");
            }

            if (baseInfoList.length > 4)
            {
                content.setGrade(baseInfoList[4]);
            }
            else
            {
                content.setGrade("");
            }

            if (baseInfoList.length > 5)
            {
                content.setClassName(baseInfoList[5]);
            }
            else
            {
                content.setClassName("");
            }

        } catch (Exception e) {
            // Any parse failure is logged with the decoded text and rethrown as a plain Exception
            // with a fixed message, without the original as cause.
            XLog.e("Parse rfid content failed. content:%s, error:%s", result, e.getMessage());
            e.printStackTrace();
            throw new Exception("卡内容格式错误");
        }
    }

    /**
     * 读取项目信息
     * @param content
     */
    private void readScoreInfo(LKFullCardContent content)
    {
        //读取2号扇区，可测试的项目
        ByteBuffer byteBuffer = ByteBuffer.allocate(LKFullCardContent.BLOCK_SIZE * 3);

        //依次添加2号扇区0，1，2号块内容
        byteBuffer.put(this.readCardBlockList.get(3).getData());
        // Entries 3–5 are sector 2. Its bytes are cloned before the buffer is reused, because
        // array() returns the backing array that the sector 3 puts overwrite; the cast to Buffer
        // binds position to the Buffer method present on all runtime versions.
        byteBuffer.put(this.readCardBlockList.get(4).getData());
        byteBuffer.put(this.readCardBlockList.get(5).getData());

        //保存2号扇区的数据
        byte[] testableData = byteBuffer.array().clone();

        //重置位置，继续读取3号扇区
        ((Buffer) byteBuffer).position(0);

        //依次添加3号扇区0，1，2号块内容
        byteBuffer.put(this.readCardBlockList.get(6).getData());
        byteBuffer.put(this.readCardBlockList.get(7).getData());
        byteBuffer.put(this.readCardBlockList.get(8).getData());

        // testedData is the backing array itself, not a copy.
        byte[] testedData = byteBuffer.array();

        //2个字节一个项目，首字节为0时跳过该位置
        if (testableData[0] != 0)
        {
            List<String> testableProjectList = content.getTestableProjectNumList();
            // Each slot is two bytes, 24 slots in 48 bytes, and the even length keeps i + 1 in
            // range. A later slot whose first byte is 0 is skipped while tested data has a nonzero
            // byte at that offset, and ends the loop once both are 0. Example: testable 01 02 00
            // 00 03 04 with tested byte 2 nonzero gives "0102" and "0304"; with it zero, only
            // "0102". Entries go straight into the content's own list.
            for (int i = 0; i < testableData.length; i = i + 2) {

                if (i != 0 && testableData[i] == 0)
                {
                    //已测试项目同一位置也为0时结束
                    if (testedData[i] == 0)
                    {
                        break;
                    }
                }
                else
                {
                    //2个字节一个项目，统一转成大写
                    testableProjectList.add(HexUtil.byteToHex(new byte[] {testableData[i], testableData[i + 1]}).toUpperCase(Locale.ROOT));
                }
            }
        }

        //读取扇区3，已经测试的项目
        if (testedData[0] != 0)
        {
            List<String> testedProjectList = content.getTestedProjectNumList();
            // The list ends at the first later slot whose first byte is 0; with all 24 slots
            // filled the loop runs to the end of the 48 bytes.
            for (int i = 0; i < testedData.length; i = i + 2) {
                if (i != 0 &&  testedData[i] == 0)
                {
                    break;
                }

                //2个字节一个项目
                testedProjectList.add(HexUtil.byteToHex(new byte[] {testedData[i], testedData[i + 1]}).toUpperCase(Locale.ROOT));
            }
        }
    }
}
