package ui.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ic.l_2;

import xb.q_2;

public final class EditTextKt {
    /**
     * Only afterTextChanged calls the listener. It gets the full current text as a String once per
     * edit, not the changed range.
     */
    public static final void setOnTextChanged(EditText editText, l_2<? super String, q_2> listener) {
        editText.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                hc.a_2.j(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hc.a_2.j(s, "s");
            }

            @Override
            public void afterTextChanged(Editable s) {
                hc.a_2.j(s, "s");
                listener.invoke(s.toString());
            }
        });
    }
}
