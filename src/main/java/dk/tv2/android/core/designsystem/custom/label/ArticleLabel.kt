package dk.tv2.android.core.designsystem.custom.label

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Implements both Serializable and Parcelable so the label can travel in a Bundle or through Java
 * serialization, and is marked stable so Compose can skip recomposing it when it is unchanged.
 */
@Stable
@Parcelize
data class ArticleLabel(
    val name: String,
    val backgroundColor: String,
    val textColor: String,
    val listId: String? = null,
) : Serializable, Parcelable
