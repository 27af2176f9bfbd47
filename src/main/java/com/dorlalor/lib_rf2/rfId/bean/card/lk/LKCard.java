/*
 * Encodes a record of exam number, name, sex, school, grade and class as '#'-separated UTF-8 text
 * across blocks 0 to 2 of sector 1. getCardContent joins the blocks' data, decodes and splits it,
 * and returns null when any of the first three fields is missing or empty. generateWriteData does
 * the reverse: it limits the text to 48 bytes and replaces readCardBlockList with blocks that
 * carry the new data, so the same list serves both directions.
 */
package com.dorlalor.lib_rf2.rfId.bean.card.lk;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.dorlalor.lib_rf2.rfId.bean.RFIDCard;
import com.dorlalor.lib_rf2.rfId.bean.RFIDCardBlock;
import com.dorlalor.lib_rf2.util.HexUtil;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LKCard extends RFIDCard<CardContent> {

    public LKCard() {
        super("LIN_KANG");
        init();
    }

    private void init(){
        //第二扇区
        readCardBlockList.add(new RFIDCardBlock(1, 0));
        readCardBlockList.add(new RFIDCardBlock(1, 1));
        readCardBlockList.add(new RFIDCardBlock(1, 2));
    }

    @Override
    public  CardContent getCardContent () {
        CardContent cardContent = new CardContent();
        // Sized from the list: 48 bytes for the three default blocks, less after generateWriteData
        // leaves fewer blocks.
        ByteBuffer byteBuffer = ByteBuffer.allocate(readCardBlockList.size() * BLOCK_SIZE);
        for (RFIDCardBlock cardBlock : readCardBlockList) {
            byteBuffer.put(cardBlock.getData());
        }
        String cardContentStr = null;
        try {
            cardContentStr = new String(byteBuffer.array(), StandardCharsets.UTF_8);
            LogUtils.i("Parse rfid content result:%s", cardContentStr);
            // trim drops the zero padding left by setData, since String.trim strips chars up to
            // U+0020; split discards trailing empty fields, so "A1#Li#M" gives three parts and
            // school, grade and class become empty.
            String[] contentStrs = cardContentStr.trim().split("#");
            //考号为必须数据
            cardContent.setExamNumber(contentStrs[0]);
            if (TextUtils.isEmpty(cardContent.getExamNumber())) {
                LogUtils.i("Parse rfid content failed. examNumber is null");
                return null;
            }
            //姓名为必须数据
            cardContent.setName(contentStrs[1]);
            if (TextUtils.isEmpty(cardContent.getName())) {
                LogUtils.i("Parse rfid content failed. name is null");
                return null;
            }

            cardContent.setSex(contentStrs[2]);
            if (TextUtils.isEmpty(cardContent.getSex())) {
                LogUtils.i("Parse rfid content failed. sex is null");
                return null;
            }
            //非必须数据
            if(contentStrs.length > 3) {
                cardContent.setSchool(contentStrs[3]);
            } else {
                cardContent.setSchool("");
            }
            if(contentStrs.length > 4) {
                cardContent.setGrade(contentStrs[4]);
            } else {
                cardContent.setGrade("");
            }
            if(contentStrs.length > 5) {
                cardContent.setClassName(contentStrs[5]);
            } else {
                cardContent.setClassName("");
            }
            return cardContent;
        } catch (Exception e) {
            LogUtils.e("Parse rfid content failed. content:%s, error:%s", cardContentStr, e.getMessage());
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public LKCard generateWriteData(CardContent c) {
        StringBuilder sb = new StringBuilder();
        // Every field, the last included, is followed by '#', so the text always ends in '#'; e.g.
        // exam 12, name Li, sex M and empty rest give "12#Li#M####", 11 bytes.
        sb.append(c.getExamNumber()).append("#").append(c.getName()).append("#").append(c.getSex())
                .append("#").append(c.getSchool()).append("#").append(c.getGrade()).append("#").append(c.getClassName()).append("#");
        String resultString = sb.toString();
        byte[] resultBytes = resultString.getBytes(StandardCharsets.UTF_8);
        // Text past 3 blocks is cut at a character boundary and closed with '#' again.
        if (resultBytes.length > BLOCK_SIZE * 3) {
            int cut = BLOCK_SIZE * 3 - 1;
            // Steps back over UTF-8 continuation bytes (10xxxxxx) so cut rests on a character's
            // first byte, which the '#' then overwrites; e.g. if byte 47 is inside a three-byte
            // character starting at 45, cut becomes 45 and 46 bytes remain.
            while (cut > 0 && (resultBytes[cut] & 0xC0) == 0x80) {
                cut--;
            }
            resultBytes = Arrays.copyOfRange(resultBytes, 0, cut + 1);
            resultBytes[cut] = (byte) '#';
        }
        int blockCount;
        // Ceiling of length / 16: the 11-byte example needs one block, and 46 bytes need three.
        if(resultBytes.length % BLOCK_SIZE == 0) {
            blockCount = resultBytes.length / BLOCK_SIZE;
        } else {
            blockCount = resultBytes.length / BLOCK_SIZE + 1;
        }
        // Only blocks 0-2 hold data; block 3 of the sector is the trailer.
        blockCount = Math.min(blockCount, 3);
        List<RFIDCardBlock> cardBlocks = new ArrayList<>(blockCount);
        StringBuilder allWriteSb = new StringBuilder();
        for (int i = 0; i < blockCount; i++) {
            RFIDCardBlock rfidCardBlock = new RFIDCardBlock(1, i);
            //非最后一块, 写满整块
            if(i != blockCount -1 ) {
                allWriteSb.append(HexUtil.byteToHex(Arrays.copyOfRange(resultBytes, i * BLOCK_SIZE, i * BLOCK_SIZE + BLOCK_SIZE)));
                rfidCardBlock.setData(Arrays.copyOfRange(resultBytes, i * BLOCK_SIZE, i * BLOCK_SIZE + BLOCK_SIZE));
            } else {
                // The end index excludes the final byte, which is always the trailing '#', and stops
                // at the end of the block. setData zero-pads a last chunk shorter than 16.
                allWriteSb.append(HexUtil.byteToHex(Arrays.copyOfRange(resultBytes, i * BLOCK_SIZE, Math.min(resultBytes.length - 1, i * BLOCK_SIZE + BLOCK_SIZE))));
                // For the 11-byte example this copies bytes 0-9, dropping the final '#', so
                // getCardContent later reads "12#Li#M###" plus zero padding.
                rfidCardBlock.setData(Arrays.copyOfRange(resultBytes, i * BLOCK_SIZE, Math.min(resultBytes.length - 1, i * BLOCK_SIZE + BLOCK_SIZE)));
            }
            cardBlocks.add(rfidCardBlock);
        }
        LogUtils.e("Write content bytes:%s", allWriteSb.toString());
        // Replaces readCardBlockList, not writeCardBlockList, so getCardContent on this object
        // afterwards decodes the data just generated.
        readCardBlockList.clear();
        readCardBlockList.addAll(cardBlocks);
        return this;
    }
}
