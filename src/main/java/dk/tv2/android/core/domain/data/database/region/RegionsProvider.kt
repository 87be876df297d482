/*
 * Fixed list of eight regions. Each has a numeric-string identifier from "0" to "7", an id code
 * and a display title. Only the first entry, identifier "0", starts with isSelected true, so a
 * table filled from this list has exactly one selected region.
 */
package dk.tv2.android.core.domain.data.database.region

import dk.tv2.android.core.domain.entity.region.Region

class RegionsProvider {
    companion object {

        /**
         * Built once when the companion object loads. Every read returns the same list and the
         * same Region instances, and all identifier and id values are distinct.
         */
        val allRegions: List<Region> = listOf(
            Region(
                identifier = "0",
                id = "TV2KOSMOPOL",
                title = "TV 2 Kosmopol",
                isSelected = true
            ),
            Region(
                identifier = "1",
                id = "TV2FYN",
                title = "TV 2/Fyn",
                isSelected = false
            ),
            Region(
                identifier = "2",
                id = "TVSYD",
                title = "TV Syd",
                isSelected = false
            ),
            Region(
                identifier = "3",
                id = "TV2OEST",
                title = "TV2 ØST",
                isSelected = false
            ),
            Region(
                identifier = "4",
                id = "TV2NORD",
                title = "TV2 Nord",
                isSelected = false
            ),
            Region(
                identifier = "5",
                id = "TVMIDTVEST",
                title = "TV MIDTVEST",
                isSelected = false
            ),
            Region(
                identifier = "6",
                id = "TV2OSTJYLLAND",
                title = "TV 2 | ØSTJYLLAND",
                isSelected = false
            ),
            Region(
                identifier = "7",
                id = "TV2BORNHOLM",
                title = "TV 2/Bornholm",
                isSelected = false
            )
        )
    }
}
