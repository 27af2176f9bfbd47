package com.dorlalor.ai.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.dorlalor.stub.platform.PlatformStubServer;
import com.dorlalor.stub.service.DeviceServiceStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The host's start command, not a test: Robolectric builds MyApplication from the manifest and
 * launches the launcher activity the way a device would (the host grants the permissions the
 * manifest asks for), lets the main looper run past each hand-off and saves a PNG of every screen
 * that comes to the front under target/screens/.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h400dp-land-mdpi")
public class StartApp {

    /**
     * The stand-ins where the app's addresses lead (build/hosts maps their names here), started inside the
     * run, after Robolectric has put its security provider first (else https handshakes never finish).
     */
    private static void standIns() throws Exception {
        PlatformStubServer platforms = new PlatformStubServer();
        // test-cloud, smart-sports, and the device service's fixed host with one release above this one
        DeviceServiceStub devices = new DeviceServiceStub(new File("target/device-service"), platforms.listenHttps(443));
        devices.publish("YOUR_APP_KEY", AppUtils.getAppVersionName() + ".1", "2", "StartApp发布的更新", new byte[]{1});
        platforms.listenHttps(8012); // 健康快车渠道's saved https://partner.example:8012/
        platforms.listen(8080); // a domain typed in settings: http://127.0.0.1:8080/
        HttpURLConnection photo = (HttpURLConnection) new URL("https://test-cloud.example/photo/20240001.png").openConnection();
        System.out.println("StartApp: platform stand-in over https: " + photo.getResponseCode() + " " + photo.getContentType());
    }

    @Test
    public void start() throws Exception {
        standIns();
        Application app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (int n = 1; current != null && n <= 10; n++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            startServices(app);
            save(current, new File(dir, n + "-" + current.getClass().getSimpleName() + ".png"));
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) next = shadowOf(app).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            System.out.println("StartApp: " + current.getClass().getSimpleName() + " -> " + next.getComponent().getClassName());
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, next).setup().get();
        }
        // Answers to Home's version check and hardware upload come in on other threads, in real time.
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("StartApp: dialog in front: " + (dialog == null ? "none" : dialog.getClass().getName()));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        System.out.println("StartApp: spoken: " + (tts == null ? "nothing" : ((ShadowTextToSpeech) Shadow.extract(tts)).getSpokenTextList()));
    }

    /** A device starts the services the app asks for; Robolectric only records the intents. */
    private static void startServices(Application app) throws Exception {
        for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
            System.out.println("StartApp: service " + s.getComponent().getClassName());
            Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(Service.class), s)
                    .create().startCommand(0, 1);
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: saved " + file);
    }
}
