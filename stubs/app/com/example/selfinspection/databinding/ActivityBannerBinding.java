// Stand-in for the class that data binding generates from layout/activity_banner.xml (the data binding
// compiler is not served by any registry here): the root view and the views the code reads.
package com.example.selfinspection.databinding;

import android.view.View;
import android.widget.ImageView;
import com.youth.banner.Banner;

import androidx.databinding.ViewDataBinding;

import com.example.selfinspection.R;

public class ActivityBannerBinding extends ViewDataBinding {
    public final Banner banner;
    public final ImageView imageView;

    public ActivityBannerBinding(View root) {
        super(root);
        banner = root.findViewById(R.id.banner);
        imageView = root.findViewById(R.id.imageView);
    }
}
