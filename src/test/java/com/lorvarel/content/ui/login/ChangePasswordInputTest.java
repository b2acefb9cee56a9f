/*
 * Checks that text typed into EditTexts two-way bound through Converters.LbindEditText reaches
 * ChangePasswordObservable's fields and its click check. The updatable records the failure message
 * of every update it receives. The test makes two clicks: one with unequal new passwords, and one
 * after clearAgain and a fresh binding of the confirm field. It runs on a plain Application, so
 * none of the app's own start-up code runs.
 */
package com.lorvarel.content.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.agera.Updatable;
import com.obletra.bind.Converters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * What the user types into two-way bound fields (Converters.LbindEditText, as the password
 * screen's binding calls it) is what the observable checks and sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangePasswordInputTest {

    @Test
    public void typedPasswordsReachTheCheck() {
        Application app = RuntimeEnvironment.getApplication();
        final ChangePasswordObservable observable = new ChangePasswordObservable();
        final List<String> messages = new ArrayList<>();
        // Each update is expected to carry a failure, and its message is appended in order.
        observable.addUpdatable(new Updatable() {
            @Override
            public void update() {
                messages.add(observable.get().getFailure().getMessage());
            }
        });
        EditText old = new EditText(app);
        EditText fresh = new EditText(app);
        EditText again = new EditText(app);
        Converters.LbindEditText(old, observable.getPassword());
        Converters.LbindEditText(fresh, observable.getNewPassword());
        Converters.LbindEditText(again, observable.getReplayPassword());

        old.setText("123456");
        fresh.setText("abcdef");
        again.setText("abcdeg");
        // The confirm text differs from the new password, so this first click gives the mismatch
        // message.
        observable.onClick(again);
        // Runs the work posted to the main looper, so the update reaches the list before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
        // the screen's "clear" button, then the binding's pass over the changed value
        observable.clearAgain();
        // Binding again after the clear lets the field take up the cleared value.
        Converters.LbindEditText(again, observable.getReplayPassword());
        observable.onClick(again);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("123456", observable.getPassword().get());
        assertEquals("", again.getText().toString());
        // Exactly two updates, one for each click, in the order they were made.
        assertEquals("[两次密码不一致, 请输入正确的密码]", messages.toString());
    }
}
