package ru.mirovia.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidFingerprintTest {

    @Test
    public void fingerprintListsTheDeviceInItsOrderWithTheInstallIdItSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        String line = new String(Base64.decode(AndroidFingerprint.GetFingerprint(context), Base64.NO_WRAP),
                StandardCharsets.UTF_8);

        String installId = new String(Files.readAllBytes(new File(context.getFilesDir(), "MPW_ID").toPath()),
                StandardCharsets.UTF_8);
        assertTrue(line, line.matches("OS=Android;DeviceId=" + installId + ";PhoneId=[^;]*;Model=[^;]*;OSVersion=35;"
                + "Other=IsDeviceRooted:(true|false);VersionRelease=[^;]*;TimeZone=[^;]+;Width=0;Height=0"));
        assertEquals(line, new String(Base64.decode(AndroidFingerprint.GetFingerprint(context), Base64.NO_WRAP),
                StandardCharsets.UTF_8));
    }
}
