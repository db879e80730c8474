/*
 * Builds a fixed table of 104 languages once, when the class is initialized, pairing each English
 * display name with the code string that identifies it. The static block creates one LanguageEntry
 * per language and fills its name and code fields. It then wraps all entries in a single List, in
 * the order the array at the end gives them. LANGUAGES is the only state, and every reader shares
 * it. The list is assembled only after every entry is filled, so no reader sees a half-built entry
 * through it.
 */
package app.language;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.model.LanguageEntry;

/**
 * Declared abstract, so it cannot be instantiated directly; everything it offers is static.
 */
public abstract class LanguageCatalog {

    /**
     * Holds the 104 entries in the order given to listOf: Afrikaans at index 0, English at index
     * 20 and Zulu at index 103. Indexes are not stable across edits, because inserting one
     * language shifts every later index. Code that stores an index instead of a code would then
     * point at a different language. The field is set once in the static block and never
     * reassigned.
     */
    public static final List<LanguageEntry> LANGUAGES;

    static {
        // Each entry is a separate object whose name and code are assigned field by field, and the
        // same pattern repeats for every language. A new language needs both its declaration and a
        // place in the array passed to listOf; without the second it is built but never exposed
        // through LANGUAGES.
        LanguageEntry afrikaans = new LanguageEntry();
        afrikaans.name = "Afrikaans";
        afrikaans.code = "af";
        LanguageEntry albanian = new LanguageEntry();
        albanian.name = "Albanian";
        albanian.code = "sq";
        LanguageEntry amharic = new LanguageEntry();
        amharic.name = "Amharic";
        amharic.code = "am";
        LanguageEntry arabic = new LanguageEntry();
        arabic.name = "Arabic";
        arabic.code = "ar";
        LanguageEntry armenian = new LanguageEntry();
        armenian.name = "Armenian";
        armenian.code = "hy";
        LanguageEntry azerbaijani = new LanguageEntry();
        azerbaijani.name = "Azeerbaijani";
        azerbaijani.code = "az";
        LanguageEntry basque = new LanguageEntry();
        basque.name = "Basque";
        basque.code = "eu";
        LanguageEntry belarusian = new LanguageEntry();
        belarusian.name = "Belarusian";
        belarusian.code = "be";
        LanguageEntry bengali = new LanguageEntry();
        bengali.name = "Bengali";
        bengali.code = "bn";
        LanguageEntry bosnian = new LanguageEntry();
        bosnian.name = "Bosnian";
        bosnian.code = "bs";
        LanguageEntry bulgarian = new LanguageEntry();
        bulgarian.name = "Bulgarian";
        bulgarian.code = "bg";
        LanguageEntry catalan = new LanguageEntry();
        catalan.name = "Catalan";
        catalan.code = "ca";
        // Cebuano has a three-letter code, as do Hawaiian (haw) and Hmong (hmn), and the Chinese
        // codes have five characters, so code that assumes exactly two letters mishandles these
        // entries.
        LanguageEntry cebuano = new LanguageEntry();
        cebuano.name = "Cebuano";
        cebuano.code = "ceb";
        // The two Chinese entries share the prefix zh and differ only in the uppercase region
        // suffix after the hyphen. Comparing only the part before the hyphen cannot tell them
        // apart. Case also matters: under String.equals, zh-cn does not match zh-CN.
        LanguageEntry chineseSimplified = new LanguageEntry();
        chineseSimplified.name = "Chinese (Simplified)";
        chineseSimplified.code = "zh-CN";
        LanguageEntry chineseTraditional = new LanguageEntry();
        chineseTraditional.name = "Chinese (Traditional)";
        chineseTraditional.code = "zh-TW";
        LanguageEntry corsican = new LanguageEntry();
        corsican.name = "Corsican";
        corsican.code = "co";
        LanguageEntry croatian = new LanguageEntry();
        croatian.name = "Croatian";
        croatian.code = "hr";
        LanguageEntry czech = new LanguageEntry();
        czech.name = "Czech";
        czech.code = "cs";
        LanguageEntry danish = new LanguageEntry();
        danish.name = "Danish";
        danish.code = "da";
        LanguageEntry dutch = new LanguageEntry();
        dutch.name = "Dutch";
        dutch.code = "nl";
        // English sits at index 20 of the final list; this class gives it no special or default
        // role.
        LanguageEntry english = new LanguageEntry();
        english.name = "English";
        english.code = "en";
        LanguageEntry esperanto = new LanguageEntry();
        esperanto.name = "Esperanto";
        esperanto.code = "eo";
        LanguageEntry estonian = new LanguageEntry();
        estonian.name = "Estonian";
        estonian.code = "et";
        LanguageEntry finnish = new LanguageEntry();
        finnish.name = "Finnish";
        finnish.code = "fi";
        LanguageEntry french = new LanguageEntry();
        french.name = "French";
        french.code = "fr";
        LanguageEntry frisian = new LanguageEntry();
        frisian.name = "Frisian";
        frisian.code = "fy";
        LanguageEntry galician = new LanguageEntry();
        galician.name = "Galician";
        galician.code = "gl";
        LanguageEntry georgian = new LanguageEntry();
        georgian.name = "Georgian";
        georgian.code = "ka";
        // A code cannot be derived from the English name's letters: German is de, Spanish es and
        // Welsh cy.
        LanguageEntry german = new LanguageEntry();
        german.name = "German";
        german.code = "de";
        LanguageEntry greek = new LanguageEntry();
        greek.name = "Greek";
        greek.code = "el";
        LanguageEntry gujarati = new LanguageEntry();
        gujarati.name = "Gujarati";
        gujarati.code = "gu";
        // Names may contain spaces, as in Haitian Creole and Scots Gaelic, so splitting a name on
        // whitespace breaks it apart.
        LanguageEntry haitianCreole = new LanguageEntry();
        haitianCreole.name = "Haitian Creole";
        haitianCreole.code = "ht";
        LanguageEntry hausa = new LanguageEntry();
        hausa.name = "Hausa";
        hausa.code = "ha";
        LanguageEntry hawaiian = new LanguageEntry();
        hawaiian.name = "Hawaiian";
        hawaiian.code = "haw";
        // Hebrew is stored as iw, so an exact lookup with he returns no entry; callers must use
        // codes exactly as this table stores them.
        LanguageEntry hebrew = new LanguageEntry();
        hebrew.name = "Hebrew";
        hebrew.code = "iw";
        LanguageEntry hindi = new LanguageEntry();
        hindi.name = "Hindi";
        hindi.code = "hi";
        LanguageEntry hmong = new LanguageEntry();
        hmong.name = "Hmong";
        hmong.code = "hmn";
        LanguageEntry hungarian = new LanguageEntry();
        hungarian.name = "Hungarian";
        hungarian.code = "hu";
        LanguageEntry icelandic = new LanguageEntry();
        icelandic.name = "Icelandic";
        icelandic.code = "is";
        LanguageEntry igbo = new LanguageEntry();
        igbo.name = "Igbo";
        igbo.code = "ig";
        LanguageEntry indonesian = new LanguageEntry();
        indonesian.name = "Indonesian";
        indonesian.code = "id";
        LanguageEntry irish = new LanguageEntry();
        irish.name = "Irish";
        irish.code = "ga";
        LanguageEntry italian = new LanguageEntry();
        italian.name = "Italian";
        italian.code = "it";
        LanguageEntry japanese = new LanguageEntry();
        japanese.name = "Japanese";
        japanese.code = "ja";
        // Javanese is stored as jw, so an exact lookup with jv finds nothing.
        LanguageEntry javanese = new LanguageEntry();
        javanese.name = "Javanese";
        javanese.code = "jw";
        LanguageEntry kannada = new LanguageEntry();
        kannada.name = "Kannada";
        kannada.code = "kn";
        LanguageEntry kazakh = new LanguageEntry();
        kazakh.name = "Kazakh";
        kazakh.code = "kk";
        LanguageEntry khmer = new LanguageEntry();
        khmer.name = "Khmer";
        khmer.code = "km";
        LanguageEntry korean = new LanguageEntry();
        korean.name = "Korean";
        korean.code = "ko";
        LanguageEntry kurdish = new LanguageEntry();
        kurdish.name = "Kurdish";
        kurdish.code = "ku";
        LanguageEntry kyrgyz = new LanguageEntry();
        kyrgyz.name = "Kyrgyz";
        kyrgyz.code = "ky";
        LanguageEntry lao = new LanguageEntry();
        lao.name = "Lao";
        lao.code = "lo";
        LanguageEntry latin = new LanguageEntry();
        latin.name = "Latin";
        latin.code = "la";
        LanguageEntry latvian = new LanguageEntry();
        latvian.name = "Latvian";
        latvian.code = "lv";
        LanguageEntry lithuanian = new LanguageEntry();
        lithuanian.name = "Lithuanian";
        lithuanian.code = "lt";
        LanguageEntry luxembourgish = new LanguageEntry();
        luxembourgish.name = "Luxembourgish";
        luxembourgish.code = "lb";
        LanguageEntry macedonian = new LanguageEntry();
        macedonian.name = "Macedonian";
        macedonian.code = "mk";
        LanguageEntry malagasy = new LanguageEntry();
        malagasy.name = "Malagasy";
        malagasy.code = "mg";
        LanguageEntry malay = new LanguageEntry();
        malay.name = "Malay";
        malay.code = "ms";
        LanguageEntry malayalam = new LanguageEntry();
        malayalam.name = "Malayalam";
        malayalam.code = "ml";
        LanguageEntry maltese = new LanguageEntry();
        maltese.name = "Maltese";
        maltese.code = "mt";
        LanguageEntry maori = new LanguageEntry();
        maori.name = "Maori";
        maori.code = "mi";
        LanguageEntry marathi = new LanguageEntry();
        marathi.name = "Marathi";
        marathi.code = "mr";
        LanguageEntry mongolian = new LanguageEntry();
        mongolian.name = "Mongolian";
        mongolian.code = "mn";
        // Display names may contain parentheses, as here and in both Chinese entries, so they
        // should not be parsed as single plain words.
        LanguageEntry myanmar = new LanguageEntry();
        myanmar.name = "Myanmar (Burmese)";
        myanmar.code = "my";
        LanguageEntry nepali = new LanguageEntry();
        nepali.name = "Nepali";
        nepali.code = "ne";
        LanguageEntry norwegian = new LanguageEntry();
        norwegian.name = "Norwegian";
        norwegian.code = "no";
        // Chichewa is placed after Norwegian rather than among the C names, and Filipino later
        // follows Swedish, so the list is not strictly sorted by name. A binary search by name
        // over LANGUAGES could miss such entries.
        LanguageEntry chichewa = new LanguageEntry();
        chichewa.name = "Chichewa";
        chichewa.code = "ny";
        LanguageEntry pashto = new LanguageEntry();
        pashto.name = "Pashto";
        pashto.code = "ps";
        LanguageEntry persian = new LanguageEntry();
        persian.name = "Persian";
        persian.code = "fa";
        LanguageEntry polish = new LanguageEntry();
        polish.name = "Polish";
        polish.code = "pl";
        LanguageEntry portuguese = new LanguageEntry();
        portuguese.name = "Portuguese";
        portuguese.code = "pt";
        LanguageEntry punjabi = new LanguageEntry();
        punjabi.name = "Punjabi";
        punjabi.code = "pa";
        LanguageEntry romanian = new LanguageEntry();
        romanian.name = "Romanian";
        romanian.code = "ro";
        LanguageEntry russian = new LanguageEntry();
        russian.name = "Russian";
        russian.code = "ru";
        LanguageEntry samoan = new LanguageEntry();
        samoan.name = "Samoan";
        samoan.code = "sm";
        LanguageEntry scotsGaelic = new LanguageEntry();
        scotsGaelic.name = "Scots Gaelic";
        scotsGaelic.code = "gd";
        LanguageEntry serbian = new LanguageEntry();
        serbian.name = "Serbian";
        serbian.code = "sr";
        LanguageEntry sesotho = new LanguageEntry();
        sesotho.name = "Sesotho";
        sesotho.code = "st";
        LanguageEntry shona = new LanguageEntry();
        shona.name = "Shona";
        shona.code = "sn";
        LanguageEntry sindhi = new LanguageEntry();
        sindhi.name = "Sindhi";
        sindhi.code = "sd";
        LanguageEntry sinhala = new LanguageEntry();
        sinhala.name = "Sinhala";
        sinhala.code = "si";
        LanguageEntry slovak = new LanguageEntry();
        slovak.name = "Slovak";
        slovak.code = "sk";
        LanguageEntry slovenian = new LanguageEntry();
        slovenian.name = "Slovenian";
        slovenian.code = "sl";
        LanguageEntry somali = new LanguageEntry();
        somali.name = "Somali";
        somali.code = "so";
        LanguageEntry spanish = new LanguageEntry();
        spanish.name = "Spanish";
        spanish.code = "es";
        LanguageEntry sundanese = new LanguageEntry();
        sundanese.name = "Sundanese";
        sundanese.code = "su";
        LanguageEntry swahili = new LanguageEntry();
        swahili.name = "Swahili";
        swahili.code = "sw";
        LanguageEntry swedish = new LanguageEntry();
        swedish.name = "Swedish";
        swedish.code = "sv";
        // Filipino is stored as tl, so a lookup with fil finds no entry.
        LanguageEntry filipino = new LanguageEntry();
        filipino.name = "Filipino";
        filipino.code = "tl";
        LanguageEntry tajik = new LanguageEntry();
        tajik.name = "Tajik";
        tajik.code = "tg";
        LanguageEntry tamil = new LanguageEntry();
        tamil.name = "Tamil";
        tamil.code = "ta";
        LanguageEntry telugu = new LanguageEntry();
        telugu.name = "Telugu";
        telugu.code = "te";
        LanguageEntry thai = new LanguageEntry();
        thai.name = "Thai";
        thai.code = "th";
        LanguageEntry turkish = new LanguageEntry();
        turkish.name = "Turkish";
        turkish.code = "tr";
        LanguageEntry ukrainian = new LanguageEntry();
        ukrainian.name = "Ukrainian";
        ukrainian.code = "uk";
        LanguageEntry urdu = new LanguageEntry();
        urdu.name = "Urdu";
        urdu.code = "ur";
        LanguageEntry uzbek = new LanguageEntry();
        uzbek.name = "Uzbek";
        uzbek.code = "uz";
        LanguageEntry vietnamese = new LanguageEntry();
        vietnamese.name = "Vietnamese";
        vietnamese.code = "vi";
        LanguageEntry welsh = new LanguageEntry();
        welsh.name = "Welsh";
        welsh.code = "cy";
        LanguageEntry xhosa = new LanguageEntry();
        xhosa.name = "Xhosa";
        xhosa.code = "xh";
        LanguageEntry yiddish = new LanguageEntry();
        yiddish.name = "Yiddish";
        yiddish.code = "yi";
        LanguageEntry yoruba = new LanguageEntry();
        yoruba.name = "Yoruba";
        yoruba.code = "yo";
        // Zulu is the last entry, at index 103.
        LanguageEntry zulu = new LanguageEntry();
        zulu.name = "Zulu";
        zulu.code = "zu";
        // listOf wraps the array as a Kotlin read-only List, and nothing in this class adds to or
        // removes from it. The LanguageEntry objects inside stay mutable through their public
        // fields, so changing one entry's name or code is seen by every reader of LANGUAGES. Each
        // of the 104 codes and names occurs once, so a lookup by exact code or name matches at
        // most one entry.
        LANGUAGES = CollectionsKt.listOf(new LanguageEntry[]{afrikaans, albanian, amharic, arabic, armenian, azerbaijani, basque,
                belarusian, bengali, bosnian, bulgarian, catalan, cebuano, chineseSimplified, chineseTraditional,
                corsican, croatian, czech, danish, dutch, english, esperanto, estonian, finnish, french, frisian,
                galician, georgian, german, greek, gujarati, haitianCreole, hausa, hawaiian, hebrew, hindi, hmong,
                hungarian, icelandic, igbo, indonesian, irish, italian, japanese, javanese, kannada, kazakh, khmer,
                korean, kurdish, kyrgyz, lao, latin, latvian, lithuanian, luxembourgish, macedonian, malagasy, malay,
                malayalam, maltese, maori, marathi, mongolian, myanmar, nepali, norwegian, chichewa, pashto, persian,
                polish, portuguese, punjabi, romanian, russian, samoan, scotsGaelic, serbian, sesotho, shona, sindhi,
                sinhala, slovak, slovenian, somali, spanish, sundanese, swahili, swedish, filipino, tajik, tamil,
                telugu, thai, turkish, ukrainian, urdu, uzbek, vietnamese, welsh, xhosa, yiddish, yoruba, zulu});
    }
}
