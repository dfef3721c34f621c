/*
 * Gives androidx ComponentActivity the name BaseActivity; the alias adds no behaviour of its own.
 */
package base

typealias BaseActivity = androidx.activity.ComponentActivity
