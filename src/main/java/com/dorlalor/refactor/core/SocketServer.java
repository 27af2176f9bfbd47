/*
 * Runs a single-client TCP server on port 7110 in a one-thread background pool. Each chunk read
 * from the client goes to DataUtils.dealData, and the reply is written straight back.
 * createSocketLink starts the accept loop once. Each accepted client replaces the previous one,
 * and readData blocks until that client's stream ends, so clients are served one after another.
 * Status changes go through serverLinkChanged, which delivers them on the UI thread to the
 * configured callback and the notification.
 */
package com.dorlalor.refactor.core;

import com.blankj.utilcode.util.ThreadUtils;
import com.dorlalor.refactor.YtyZcpLib;
import com.dorlalor.refactor.config.ZcpConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

public class SocketServer {

    private static final int PORT = 7110;
    private static final int THREAD_SIZE = 1;
    private boolean isRun = false;
    private int mLinkStatue = ZcpConfig.STATUE_DISCONNECTED;

    /**
     * A single read buffer is reused for every read on the server thread. Each chunk is copied out
     * before it is passed on.
     */
    private final byte[] mBuffer = new byte[4096];
    private Socket mSocketClient = null;
    private OutputStream mOutputStream = null;

    private SocketServer() { }

    private static class SingletonHandler {
        private static final SocketServer instance = new SocketServer();
    }

    public static SocketServer getInstance() {
        return SingletonHandler.instance;
    }

    public void createSocketLink() {
        // isRun stops a second accept loop from starting. In this class it is set back to false
        // only by onFail.
        if (isRun) return;
        isRun = true;
        ThreadUtils.executeByFixed(THREAD_SIZE, new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                serverLinkChanged(ZcpConfig.STATUE_CONNECTING);
                // try-with-resources closes the server socket on any exception, for example when
                // the port is taken. That exception then reaches onFail.
                try (ServerSocket serverSocket = new ServerSocket(PORT)) {
                while (isRun) {
                    Socket socket = serverSocket.accept();
                    // mSocketClient still refers to the previous client after readData returns. So
                    // every accept after the first closes the old socket before taking the new
                    // one.
                    if (mSocketClient != null) {
                        mSocketClient.close();
                        mSocketClient = null;
                        YtyZcpLib.log("重新连接Socket服务");
                    }
                    mSocketClient = socket;
                    YtyZcpLib.log("连接成功， ip地址address = " +mSocketClient.getInetAddress().getHostAddress());
                    serverLinkChanged(ZcpConfig.STATUE_CONNECTED);
                    InputStream inputStream = mSocketClient.getInputStream();
                    mOutputStream = mSocketClient.getOutputStream();
                    // This call blocks until the client closes its stream, a read fails, or isRun
                    // turns false. Only then is the next accept reached.
                    readData(inputStream);
                }
                if (mSocketClient != null) { //关闭
                    mOutputStream.close();
                    mOutputStream = null;
                    mSocketClient.close();
                }
                serverSocket.close();
                YtyZcpLib.log("服务关闭成功");
                return true;
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                // Runs only when the accept loop ends without an exception.
                serverLinkChanged(ZcpConfig.STATUE_DISCONNECTED);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                isRun = false;
                serverLinkChanged(ZcpConfig.STATUE_DISCONNECTED);
            }
        });
    }

    private void readData(InputStream inputStream) {
        if (inputStream == null) return;
        try {
            while (isRun) {
                // read blocks until data arrives and returns -1 when the client closes the stream,
                // which ends the loop.
                int len = inputStream.read(mBuffer);
                YtyZcpLib.log("连接" + mSocketClient.isClosed() + "," + mSocketClient.isConnected() + "," + mSocketClient.getKeepAlive());
                YtyZcpLib.log("数据长度len = " + len);
                if (len > 0) {
                    byte[] bytes = Arrays.copyOfRange(mBuffer, 0, len);
                    // Partial frames are passed on too; DataUtils keeps their bytes until the next
                    // chunk completes them.
                    dealData(bytes);
                    continue;
                } else if (len == -1)  {
                    break;
                }
            }
            inputStream.close();
            if (mSocketClient != null) { //断开
                mOutputStream.close();
                mOutputStream = null;
                mSocketClient.close();
            }
            serverLinkChanged(ZcpConfig.STATUE_DISCONNECTED);
            YtyZcpLib.log("服务断开连接");
        } catch (Exception e) {
            // Any exception, including a closed socket, is reported as disconnected. The finally
            // block then closes both streams.
            serverLinkChanged(ZcpConfig.STATUE_DISCONNECTED);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (mOutputStream != null) mOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void dealData(byte[] bytes) {
        byte[] bytes1 = DataUtils.dealData(bytes);
        try {
            // When no frame qualified, the reply is an empty array and nothing is sent.
            mOutputStream.write(bytes1);
            YtyZcpLib.log("校时" + DataUtils.bytesToHexString(bytes1));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The status is reported after every chunk. serverLinkChanged ignores repeats, so only a
        // real change reaches the callback.
        serverLinkChanged(ZcpConfig.STATUE_CONNECTED);
    }

    public boolean isIsCreateLink() {
        return isRun;
    }

    /**
     *1 已连接
     *2 连接中
     *3 未连接
     */
    public void serverLinkChanged(int connectStatu) {
        // The callback, the notification and the write to mLinkStatue all run on the UI thread.
        ThreadUtils.runOnUiThread(()-> {
            // With no callback configured, mLinkStatue is not updated and no notification is
            // shown.
            if (YtyZcpLib.getZcpConfig().getIConnectCallback() != null) {
                if (mLinkStatue != connectStatu) {
                    YtyZcpLib.getZcpConfig().getIConnectCallback().connectChanged(connectStatu);
                    Notification.updateNotification(connectStatu);
                    mLinkStatue = connectStatu;
                } else {
                    YtyZcpLib.log("状态未发生改变");
                }
            }
        });
    }

    public int getLinkStatue() {
        return mLinkStatue;
    }
}
