/*
 * Attaches a TextWatcher that hands the whole current text to a Kotlin callback after every edit.
 * The before and during hooks only check their argument. Each call adds a further watcher, and
 * earlier ones stay attached.
 */
package ui.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class EditTextKt {
    public static final void setOnTextChanged(EditText editText, Function1<? super String, Unit> listener) {
        editText.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // The callback gets the full text as a String, not the changed span; typing "b"
                // after "a" delivers "ab".
                listener.invoke(s.toString());
            }
        });
    }
}
