/*
 * Holds a set of fixed button samples. Each one is an internal top-level value of type @Composable
 * () -> Unit whose body makes a single TV2Button call with hard-coded text, style and size. The
 * lambdas are built once, when this file's properties are initialised, and composable code can
 * invoke them any number of times. They share no state and need no call order. Every sample uses
 * TV2ButtonSize.Medium and varies only style, enabled state and icons.
 */
package dk.tv2.android.core.designsystem.widget

import androidx.compose.runtime.Composable

import dk.tv2.android.core.designsystem.R

@Suppress("ktlint")
internal val lambda_1195443894 = @Composable {
    // enabled = false is passed explicitly here, while samples that omit it get whatever default
    // TV2Button declares for that parameter.
    TV2Button(
        text = "Primary disabled button",
        style = TV2ButtonStyle.Primary,
        size = TV2ButtonSize.Medium,
        enabled = false,
    )
}

@Suppress("ktlint")
internal val lambda_1528549550 = @Composable {
    TV2Button(
        text = "Primary button",
        style = TV2ButtonStyle.Primary,
        size = TV2ButtonSize.Medium,
    )
}

@Suppress("ktlint")
internal val lambda_1618437728 = @Composable {
    TV2Button(
        text = "Secondary button",
        style = TV2ButtonStyle.Secondary,
        size = TV2ButtonSize.Medium,
    )
}

@Suppress("ktlint")
internal val lambda_1888792636 = @Composable {
    TV2Button(
        text = "Secondary disabled button",
        style = TV2ButtonStyle.Secondary,
        size = TV2ButtonSize.Medium,
        enabled = false,
    )
}

@Suppress("ktlint")
internal val lambda_48149774 = @Composable {
    TV2Button(
        text = "Primary button",
        style = TV2ButtonStyle.Tertiary,
        size = TV2ButtonSize.Medium,
    )
}

@Suppress("ktlint")
internal val lambda_2066223218 = @Composable {
    TV2Button(
        text = "Primary button",
        style = TV2ButtonStyle.Tertiary,
        size = TV2ButtonSize.Medium,
        enabled = false,
    )
}

@Suppress("ktlint")
internal val lambda_2070532741 = @Composable {
    TV2Button(
        text = "News branded button",
        style = TV2ButtonStyle.Branded,
        size = TV2ButtonSize.Medium,
    )
}

@Suppress("ktlint")
internal val lambda_1712150999 = @Composable {
    TV2Button(
        text = "Sport branded button",
        style = TV2ButtonStyle.Branded,
        size = TV2ButtonSize.Medium,
    )
}

@Suppress("ktlint")
internal val lambda_1475751895 = @Composable {
    TV2Button(
        text = "Weather branded button",
        style = TV2ButtonStyle.Branded,
        size = TV2ButtonSize.Medium,
    )
}

@Suppress("ktlint")
internal val lambda_203387092 = @Composable {
    // iconLeft takes a drawable resource id from this module's R class. The next two samples pass
    // the same id as iconRight and then on both sides, with every other argument equal, so these
    // three differ only in where the icon sits.
    TV2Button(
        text = "Button with left icon",
        iconLeft = R.drawable.media3_icon_circular_play,
        style = TV2ButtonStyle.Primary,
        size = TV2ButtonSize.Medium,
    )
}

@Suppress("ktlint")
internal val lambda_1811321659 = @Composable {
    TV2Button(
        text = "Button with right icon",
        iconRight = R.drawable.media3_icon_circular_play,
        style = TV2ButtonStyle.Primary,
        size = TV2ButtonSize.Medium,
    )
}

@Suppress("ktlint")
internal val lambda_1397436209 = @Composable {
    TV2Button(
        text = "Button with both icons",
        iconLeft = R.drawable.media3_icon_circular_play,
        iconRight = R.drawable.media3_icon_circular_play,
        style = TV2ButtonStyle.Primary,
        size = TV2ButtonSize.Medium,
    )
}
