// Stand-in for the class that data binding generates from layout/activity_login.xml (the data binding
// compiler is not served by any registry here): the root view and the views the code reads.
package com.example.selfinspection.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.example.selfinspection.R;

public class ActivityLoginBinding extends ViewDataBinding {
    public final EditText etUsername;
    public final EditText etPassword;
    public final Button btnLogin;

    public ActivityLoginBinding(View root) {
        super(root);
        etUsername = root.findViewById(R.id.et_username);
        etPassword = root.findViewById(R.id.et_password);
        btnLogin = root.findViewById(R.id.btn_login);
    }
}
