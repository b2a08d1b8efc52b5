/*
 * Reacts to the shop selection result: true opens ShowInfoActivity and finishes the choose screen,
 * while false does nothing.
 */
package com.example.selfinspection.ui.choose

import android.content.Intent
import androidx.lifecycle.Observer
import com.example.selfinspection.ui.showinfo.ShowInfoActivity

class ChooseFinishObserver(private val activity: ChooseActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            // 跳转防疫通知书界面
            activity.run {
                val intent = Intent(activity, ShowInfoActivity::class.java)
                startActivity(intent)
                // Finishing removes the choose screen from the back stack.
                finish()
            }
        }
    }
}
