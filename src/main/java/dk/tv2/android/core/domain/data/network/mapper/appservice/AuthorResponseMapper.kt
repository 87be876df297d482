/*
 * Maps an author response to Author, using an empty string for any missing url, text or prefix.
 */
package dk.tv2.android.core.domain.data.network.mapper.appservice

import dk.tv2.android.core.domain.data.network.response.appservice.AuthorResponse
import dk.tv2.android.core.domain.entity.article.Author

fun AuthorResponse.toEntity(): Author =
    Author(
        url = url ?: "",
        text = text ?: "",
        prefix = prefix ?: "",
    )
