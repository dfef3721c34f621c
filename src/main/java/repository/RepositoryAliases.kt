/*
 * Gives the app's data and user repositories short package-local names.
 */
package repository

typealias DataRepository = app.remote.DataRepository
typealias UserRepository = app.remote.UserRepository
