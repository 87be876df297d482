/*
 * Supplies a fixed set of sample consents without any network call. Before returning them, it runs
 * filterTerms and filterPrompt on them, so the result depends on the platform given to the
 * constructor. The sample data is built once in the companion object and shared by every instance,
 * and it is never changed.
 */
package dk.tv2.android.login.consent

import dk.tv2.android.login.Platform

import io.reactivex.rxjava3.core.Single

class GetFakeConsentsUseCase(
    private val platform: Platform
) : GetConsentsUseCase {
    /**
     * Filtering runs on every call, but always on the same data. Both sample terms pass
     * filterTerms, since their subtypes are consent and info. The single prompt has subtype
     * permission, so it is kept for most platforms. For example, with Platform.PlayTV the result
     * is the two terms plus an empty prompts list. Consents.isEmpty is still false for that
     * result, because newVersion is not empty.
     */
    override fun getConsents(): Single<Consents> {
        return Single.just(
            consents.let {
                Consents(
                    newVersion = it.filterTerms(),
                    prompts = it.filterPrompt(platform)
                )
            }
        )
    }

    companion object {
        /**
         * Sample data covers a term with a null validTo and one with an end date, plus one
         * permission prompt, so both nullable and filled fields appear.
         */
        private val consents =
            Consents(
                newVersion = listOf<Term>(
                    Term(
                        id = 80,
                        conditionType = "privatliv",
                        description = "Nordkanalens privatlivspolitik",
                        version = "5.0.0",
                        validFrom = "2021-03-05T08:20:00.000Z",
                        validTo = null,
                        conditionUrl = "http://privatliv.nordkanalen.example",
                        contextText = "Vi har opdateret Nordkanalen Privatlivspolitik således, at vi bedre kan dokumentere effekten af reklamekampagner på vores forskellige medieplatforme.",
                        conditionSubType = "consent",
                    ),
                    Term(
                        id = 81,
                        conditionType = "tv2login",
                        description = "Nordkanalens brugerbetingelser",
                        version = "2.0.0",
                        validFrom = "2018-05-18T12:00:00.000Z",
                        validTo = "2028-12-31T23:59:59.000Z",
                        conditionUrl = "http://betingelser.nordkanalen.example",
                        contextText = "Vi har opdateret Nordkanalen Brugerbetingelser, så de nu fremstår mere transparente. Du modtager denne notifikation fordi du enten har accepteret en tidligere version af Nordkanalen Brugerbetingelser eller fordi du er en ny kunde, der accepterer dem for første gang.",
                        conditionSubType = "info",
                    ),
                ),
                prompts = listOf(
                    Prompt(
                        id = 90,
                        conditionType = "crm",
                        description = "Kommerciel betingelse",
                        version = "1.0.0",
                        validFrom = "2021-12-14T08:00:00.687Z",
                        validTo = "3021-08-16T23:00:00.000Z",
                        conditionUrl = "https://vilkaar.kundeservice.nordkanalen.example/hc/da/articles/360011002759-Nordkanalen-Samarbejdspartner",
                        contextText = "Jeg accepterer at modtage tilbud og information om Nordkanalens produkter og partnerskaber via e-mail fra Nordkanalen – kan afmeldes via link i fremsendte e-mails.",
                        conditionSubType = "permission",
                    ),
                ),
            )
    }
}
