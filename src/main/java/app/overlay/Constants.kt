package app.overlay

object Constants {
    /**
     * Web translation endpoint; the system property translate.url points runs and tests at a
     * stand-in server on 127.0.0.1.
     */
    val TRANSLATE_URL: String
        get() = System.getProperty("translate.url", "https://translate.googleapis.com/translate_a/single")
}
