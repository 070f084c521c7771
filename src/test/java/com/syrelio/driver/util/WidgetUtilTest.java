/*
 * Two Robolectric checks of text-input and speech helpers: PointFilter limits an EditText to two
 * decimals, and SpeechUtil.speak says the given text through TextToSpeech, as seen through
 * Robolectric's ShadowTextToSpeech.
 */
package com.syrelio.driver.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.text.InputFilter;
import android.widget.EditText;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class WidgetUtilTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void pointFilterRefusesAThirdDecimal() {
        EditText price = new EditText(activity);
        price.setFilters(new InputFilter[] { new PointFilter() }); // as PriceInputActivity
        // Starting from "12.3", the 4 is kept, giving "12.34". The 5 would be a third decimal and
        // is refused.
        price.setText("12.3");
        price.getText().append("4");
        price.getText().append("5");
        assertEquals("12.34", price.getText().toString());
    }

    @Test
    public void speakSpeaksTheTextGiven() throws Exception {
        // the engine is app-wide: drop one an earlier test of this JVM may have made
        Field engine = SpeechUtil.class.getDeclaredField("tts");
        engine.setAccessible(true);
        // Setting the static field through reflection with a null target clears it, so speak()
        // must create a new engine that the shadow records as the latest.
        engine.set(null, null);

        SpeechUtil.speak(activity, "继续行程");
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The shadow does not call onInit by itself; calling it with SUCCESS by hand lets speech
        // go ahead. The first text, given before init, is then expected to be spoken.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is bound
        assertEquals("继续行程", tts.getLastSpokenText());

        // The second call reuses the engine, which is already set up, and its text becomes the
        // last one spoken.
        SpeechUtil.speak(activity, "确认费用，您可继续接单了");
        assertEquals("确认费用，您可继续接单了", tts.getLastSpokenText());
    }
}
