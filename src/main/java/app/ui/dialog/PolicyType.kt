package app.ui.dialog

// Which policy a PolicyDialog shows
enum class PolicyType { PRIVACY, TERMS }
