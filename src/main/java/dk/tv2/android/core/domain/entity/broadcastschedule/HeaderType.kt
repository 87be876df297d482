/*
 * Five relative-day categories declared in time order, so compareTo follows that order.
 */
package dk.tv2.android.core.domain.entity.broadcastschedule

enum class HeaderType {
    PAST, YESTERDAY, TODAY, TOMORROW, FUTURE
}
