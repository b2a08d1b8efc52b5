/*
 * Concrete view model that adds nothing to the shared base.
 */
package com.example.selfinspection.base

import android.app.Application

class EmptyViewModel(application: Application) : BaseViewModel(application) {

}
