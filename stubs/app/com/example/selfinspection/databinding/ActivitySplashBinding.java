// Stand-in for the class that data binding generates from layout/activity_splash.xml (the data binding
// compiler is not served by any registry here): the root view and the views the code reads.
package com.example.selfinspection.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.example.selfinspection.R;

public class ActivitySplashBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;

    public ActivitySplashBinding(View root) {
        super(root);
        linearLayout = root.findViewById(R.id.linearLayout);
    }
}
