package com.dorlalor.lib.okao.face.engine;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixdadex.okao.CommonV6;
import com.ixdadex.okao.FacePartsDetection;
import com.ixdadex.okao.FacePartsDetectionResult;
import com.ixdadex.okao.Int;
import com.ixdadex.okao.Point;

public class PtMain {
    private final String TAG = "OKAO人脸识别，PtMain";
    private FacePartsDetection mFacePt = null;                    //FacePartsDetection 对象
    private FacePartsDetectionResult[] ptResultList = null;          //结果 对象

    //构造函数
    public PtMain(CommonV6 comm){
        //初始化
        deleteObj();
        //创建 对象
        mFacePt = FacePartsDetection.CreateHandle(comm.getOkaoHandle());
        //为每个人脸 创建 结果 对象
        ptResultList = new FacePartsDetectionResult[5];
        // Five result handles are made, and face index i uses slot i directly, so face indexes
        // must stay in the range 0 to 4.
        for(int i=0; i<ptResultList.length;i++){
            ptResultList[i] = FacePartsDetectionResult.CreateResultHandle(comm.getOkaoHandle());
            if(ptResultList[i]==null){
                // A failed handle releases every handle and skips setParam, so later calls
                // report -2 instead of using empty slots.
                deleteObj();
                return;
            }
        }
        //初始化 设置 参数
        setParam();

    }

    //设置 检测 参数
    private int setParam(){
        int ret = -2;
        if(mFacePt == null){
            return ret;
        }
        //设置 识别 模式
        ret = mFacePt.SetMode(FacePartsDetection.PT_MODE_DEFAULT);
        if(ret != 0){
            return ret;
        }
        //设置 可信 模式
        ret = mFacePt.SetConfMode(FacePartsDetection.PT_MODE_CONF_NOUSE);
        return ret;
    }

    //可接收 脸部位置 数据的 执行 函数
    public int execute(long image, DtMain dt){
        if(mFacePt == null || ptResultList == null){
            return -2;
        }
        return execSetPointer(image, dt);
    }

    //执行 检测 函数
    private int execSetPointer(long image, DtMain dt){
        int ret = -2;
        if(mFacePt == null){
            return ret;
        }
        if(dt==null){
            return ret;
        }
        //设置 参数
        ret = setParam();
        if(ret != 0){
            return ret;
        }
        //获取 人脸位置 数量
        Int faceNum = new Int();
        ret = dt.getFaceCount(faceNum);
        if(ret != 0){
            return ret;
        }
        //循环 每个人脸 检测
        for(int i=0; i<faceNum.getIntValue(); ++i){
            //人脸信息
            Point leftTop = new Point();
            Point rightTop = new Point();
            Point leftBottom = new Point();
            Point rightBottom = new Point();
            Int pose = new Int();
            //获取 人脸信息
            dt.getFaceInfo(i, leftTop, rightTop, leftBottom, rightBottom);
            dt.getPose(i,pose);
            //设置 检测 人脸位置 信息
            ret = mFacePt.SetPosition(leftTop, rightTop, leftBottom, rightBottom, pose.getIntValue(), 0);
            if(ret != 0){
                // Faces after a failure are not processed, so their slots keep earlier results.
                break;
            }
            //执行 检测
            ret = mFacePt.DetectPoint_GRAY(image, 0, ptResultList[i]);
            if(ret != 0){
                break;
            }
        }
        // With zero faces this is the 0 from getFaceCount. Otherwise it is the first failing code,
        // or 0 if all faces succeed.
        return ret;
    }

    //获取 人脸关键坐标 数据
    public int getPartsPointResult(Point[] facePartsPoint, int[] status, int faceNumber){
        if((facePartsPoint == null) || (status == null)){
            // -3 marks a null argument and -2 marks a missing handle or result list.
            return -3;
        }
        if(ptResultList == null){
            return -2;
        }
        // Twelve part points are requested, so both arrays must hold at least 12 entries.
        return ptResultList[faceNumber].GetResult(12, facePartsPoint, status);
    }

    //获取 人脸 上下左右倾斜程度 数据
    public int getPartsPostResult(Int p, Int y, Int r, int faceNumber){
        if((p == null) || (y == null) || (r == null)){
            return -3;
        }
        return ptResultList[faceNumber].GetFaceDirection(p, y, r);
    }

    //获取 结果 数据
    public FacePartsDetectionResult[] getPtResults() {
        return ptResultList;
    }

    //删除 对象
    public void deleteObj(){
        //删除 结果 对象
        if(ptResultList != null){
            for(FacePartsDetectionResult pt: ptResultList){
                if(pt != null){
                    pt.DeleteResultHandle();
                }
            }
            // Nulling the fields lets deleteObj run again without freeing handles twice. The
            // constructor relies on this when it calls deleteObj first.
            ptResultList = null;
        }
        //删除 FacePartsDetection 对象
        if(mFacePt != null){
            mFacePt.DeleteHandle();
            mFacePt = null;
        }
    }

    /**
     * 画点图
     */
    public int canvasDraw(Canvas canvas, Paint paint, DtMain dtMain){
        //获取 人脸位置 数量
        Int faceNum = new Int();
        int ret = dtMain.getFaceCount(faceNum);
        if(ret != 0){
            return ret;
        }else{
            //循环 人脸位置 数量
            for(int i=0;i<faceNum.getIntValue();i++){
                //定义 点 数据对象
                Point[] facePartsPoint = new Point[FacePartsDetection.PT_POINT_KIND_MAX];
                for(int j=0;j<FacePartsDetection.PT_POINT_KIND_MAX;j++){
                    facePartsPoint[j] = new Point();
                }
                //各点 可信度 状态
                int[] status = new int[FacePartsDetection.PT_POINT_KIND_MAX];
                // The return code is not checked, so the points are drawn whatever it is.
                getPartsPointResult(facePartsPoint, status, i);
                //画点
                for(int j=0;j<FacePartsDetection.PT_POINT_KIND_MAX;j++){
                    canvas.drawCircle(facePartsPoint[j].getX(), facePartsPoint[j].getY(), 2.5f, paint);
                }
            }
        }
        return ret;
    }
}
