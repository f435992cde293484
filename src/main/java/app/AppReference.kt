/*
 * Keeps the Application in a process-wide object; reading app before it is assigned throws.
 */
package app

import android.app.Application

/** The running Application, set by App.onCreate. */
object AppReference {
    lateinit var app: Application
}
