/*
 * Reads a JSON array of analytics event definitions, parses it with Moshi and writes a Kotlin
 * source file declaring an enum class with one entry per event, followed by a fixed block of extra
 * entries. Control runs straight through main: read, parse, build the text from a raw-string
 * template, write, then echo the result. Both paths are relative, so it must be run from the
 * directory that contains them.
 */
package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dk.tv2.android.core.analytics.generator.AnalyticsEvent
import java.io.File

// Fixed entries appended after the ones generated from events.json
private val hardcodedEnums = """
    loginCTA(
        id = "loginCTA",
        value = "tv2.login prompt.login button",
        type = AnalyticsType.bEvent,
        targets = listOf(AnalyticsEngine.ADOBE),
        mutationMode = MutationMode.append,
        description = "User clicked to login",
    ),
    signUpCTA(
        id = "signUpCTA",
        value = "tv2.login prompt.create button",
        type = AnalyticsType.bEvent,
        targets = listOf(AnalyticsEngine.ADOBE),
        mutationMode = MutationMode.append,
        description = "User clicked to create account",
    ),
    loginPageLoginSuccess(
        id = "loginPageLoginSuccess",
        value = "tv2.login prompt.successful login",
        type = AnalyticsType.bEvent,
        targets = listOf(AnalyticsEngine.ADOBE),
        mutationMode = MutationMode.append,
        description = "User successfully logged in",
    ),
    loginPageLoginFailed(
        id = "loginPageLoginFailed",
        value = "tv2.login prompt.failed login",
        type = AnalyticsType.bEvent,
        targets = listOf(AnalyticsEngine.ADOBE),
        mutationMode = MutationMode.append,
        description = "User failed to login",
    ),
    loginPageLoginWall(
        id = "loginPageLoginWall",
        value = "login prompt",
        type = AnalyticsType.screen,
        targets = listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS),
        mutationMode = MutationMode.append,
        description = "Login page shown",
    ),
"""

/**
 * The reified adapter<T>() extension used below requires opting in to ExperimentalStdlibApi.
 */
@OptIn(ExperimentalStdlibApi::class)
fun main() {
  val analyticData = File("apps-android-core-libraries/apps-ios-analytics/Sources/events.json").readText()

  val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
  // The element type is nullable, so null entries in the array parse instead of failing; lenient
  // mode also accepts relaxed JSON syntax.
  val adapter = moshi.adapter<List<AnalyticsEvent?>>().lenient()
  // Malformed JSON throws here rather than returning null.
  val events = adapter.fromJson(analyticData)

  // A top-level JSON null gives a null list, and nothing is written, leaving any existing output
  // file untouched.
  if (events == null) {
    return
  }

  // Each event becomes an entry such as id(id = "id", value = "name", ...); targets ["ADOBE",
  // "GEMIUS"] give listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), and an empty list gives
  // listOf(). The inner trimIndent drops the leading and trailing blank lines and the indent. A
  // null event yields an empty string but still adds a separator. Every entry ends with a comma,
  // which is valid before the hardcoded block and the closing brace.
  val enumText = """
        @file:Suppress(
            "ktlint:standard:enum-entry-name-case",
            "ktlint:standard:max-line-length",
            "Unused",
            "EnumEntryName",
        )
        package dk.tv2.android.core.analytics.generator

        /**
         * THIS IS AN AUTO-GENERATED FILE.
         */

        enum class Analytic(
            val id: String,
            val value: String? = null,
            val type: AnalyticsType,
            val targets: List<AnalyticsEngine> = listOf(),
            val mutationMode: MutationMode = MutationMode.none,
            val description: String? = null,
        ) {
            ${
    events.joinToString(separator = "\n\t") { event ->
      if (event == null) {
        ""
      } else {
        (
          "\n" +
            "                    ${event.id}(\n" +
            "                            id = \"${event.id}\",\n" +
            "                            value = \"${event.name}\",\n" +
            "                            type = AnalyticsType.${event.type},\n" +
            "                            targets = ${
              event.targets.joinToString(
                prefix = "listOf(",
                separator = ", ",
                postfix = ")",
                transform = { "AnalyticsEngine.$it" },
              )
            },\n" +
            "                            mutationMode = MutationMode.${event.mutationMode},\n" +
            "                            description = \"${event.description}\",\n" +
            "                        ),\n" +
            "                    "
          ).trimIndent()
      }
    }
  }
        $hardcodedEnums
        }
        """.trimIndent()

  val outputFile = File("apps-android-core-libraries/core-analytics/src/main/java/dk/tv2/android/core/analytics/generator/Analytic.kt")
  // writeText replaces the whole file on each run.
  outputFile.writeText(enumText)
  // The file is read back, so the printed text is what was actually written.
  println("File successfully generated:\n${outputFile.readText()}")
}
