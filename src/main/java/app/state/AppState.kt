package app.state

/** State of the running app, registered in appModule; holds nothing the code reads yet. */
class AppState
