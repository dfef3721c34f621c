/*
 * Gives FirebaseApp the second name ComponentApp; both mean the same type.
 */
package components

typealias ComponentApp = com.google.firebase.FirebaseApp
