/*
 * No-argument callback that calls onShareClick on its CoreArticleViewModel at every invocation, so
 * it can be passed wherever a () -> Unit is expected.
 */
package dk.tv2.android.core.editorial.ui.article

                    class OnShareClick(
                        private val viewModel: dk.tv2.android.core.editorial.ui.article.CoreArticleViewModel,
                    ) : () -> Unit {
                        override fun invoke(): Unit {
                            viewModel.onShareClick()
                        }
                    }
