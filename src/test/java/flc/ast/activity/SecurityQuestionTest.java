/*
 * Checks the security question screen and the forgot-password screen through their bound views and
 * the values they leave in SPUtils. The setup screen refuses empty fields one at a time. On
 * success it stores the typed question and answer under problem and answer, and the chosen preset
 * question and its answer under the secretProtection keys, then finishes. The forgot screen shows
 * the saved preset question, clears the field on a wrong answer, and on an exact match finishes
 * and opens the setup screen again.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;

import flc.ast.AppStart;
import flc.ast.Toasts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityQuestionTest {
    /** Opened as the private album screens do on a tap on an album while no answer is saved. */
    private static SetPasswordActivityBack openQuestionScreen() {
        // The intent is built against the launched home activity, and follow drives it to a
        // created screen.
        return (SetPasswordActivityBack) AppStart.follow(new Intent(AppStart.launch(), SetPasswordActivityBack.class));
    }

    @Test
    public void savesQuestionAnswerAndChosenSecurityQuestion() {
        SetPasswordActivityBack screen = openQuestionScreen();
        assertEquals("Name of your first pet?", screen.mDataBinding.g.getText().toString());
        // Four taps step the shown preset from the default pet question to the primary-school one
        // asserted next.
        screen.mDataBinding.e.performClick();
        screen.mDataBinding.e.performClick();
        screen.mDataBinding.e.performClick();
        screen.mDataBinding.e.performClick();
        assertEquals("Name of your primary school?", screen.mDataBinding.g.getText().toString());

        screen.mDataBinding.d.setText("Lucky digit?");
        screen.mDataBinding.c.setText("seven");
        screen.mDataBinding.b.setText("Elm School");
        screen.mDataBinding.h.performClick();

        assertEquals("Saved", Toasts.latest());
        assertEquals("Lucky digit?", SPUtils.getInstance().getString("problem"));
        assertEquals("seven", SPUtils.getInstance().getString("answer"));
        assertEquals("Name of your primary school?", SPUtils.getInstance().getString("secretProtectionProblem"));
        assertEquals("Elm School", SPUtils.getInstance().getString("secretProtectionAnswer"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedInOrder() {
        SetPasswordActivityBack screen = openQuestionScreen();
        // Each tap after filling one more field shows the next toast, which gives the order of the
        // checks; the screen stays open while any field is empty.
        screen.mDataBinding.h.performClick();
        assertEquals("Please enter a question", Toasts.latest());
        screen.mDataBinding.d.setText("Q");
        screen.mDataBinding.h.performClick();
        assertEquals("Please enter the answer", Toasts.latest());
        screen.mDataBinding.c.setText("A");
        screen.mDataBinding.h.performClick();
        assertEquals("Please enter the security answer", Toasts.latest());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void forgotScreenResetsThroughTheSecurityAnswer() {
        // The preset and its answer are stored before launch, since the forgot screen shows the
        // saved question as soon as it opens.
        SPUtils.getInstance().put("secretProtectionProblem", "Name of your first pet?");
        SPUtils.getInstance().put("secretProtectionAnswer", "Rex");
        // Opened as InputPasswordActivity's "forgot" link does.
        ForgetPasswordActivity forget = (ForgetPasswordActivity) AppStart.follow(new Intent(AppStart.launch(), ForgetPasswordActivity.class));
        assertEquals("Name of your first pet?", forget.mDataBinding.e.getText().toString());

        // A lowercase answer is refused, so the comparison is case sensitive, and the answer field
        // is emptied.
        forget.mDataBinding.b.setText("rex");
        forget.mDataBinding.d.performClick();
        assertEquals("Wrong answer", Toasts.latest());
        assertEquals("", forget.mDataBinding.b.getText().toString());

        forget.mDataBinding.b.setText("Rex");
        // Only the exact stored answer finishes this screen and leads back to the setup screen.
        forget.mDataBinding.d.performClick();
        assertTrue(forget.isFinishing());
        assertTrue(AppStart.follow(shadowOf(forget).getNextStartedActivity()) instanceof SetPasswordActivityBack);
    }
}
