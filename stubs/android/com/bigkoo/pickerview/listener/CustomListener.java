/*
 * Stand-in for the time picker library's CustomListener (the library is not served here):
 * TimePickerView hands it the custom layout once, to wire its buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
