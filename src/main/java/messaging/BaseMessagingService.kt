/*
 * Before the push service's own start-up, fills its dispatcher, saveNotification, data and factory
 * from a new ServiceComponent2 built on the application's component.
 */
package messaging

import app.di.AppComponent
import app.di.DataProvider
import app.di.ServiceComponent2
import app.notifications.model.NotificationDao
import co.braterix.push.domain.mapper.NotificationMapper
import co.braterix.push.notification.NotificationFactory
import co.braterix.push.service.MessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import deeplink.DeepLinkResolver
import dispatchers.DispatcherProvider
import we.b

/**
 * Hilt's base of the push service: when the host creates the service, its fields are injected from
 * the service component below the application's component.
 */
abstract class BaseMessagingService : FirebaseMessagingService() {

    override fun onCreate() {
        // A new component is built on each onCreate; an application that is not a b throws
        // ClassCastException.
        val component = ServiceComponent2((application as b).a() as AppComponent)
        val app = component.appComponent
        with(this as MessagingService) {
            dispatcher = app.dispatcherProvider.get() as DispatcherProvider
            // Uses the dispatcher assigned on the line above, so those two assignments must keep
            // this order.
            saveNotification = DataProvider(
                app.notificationDaoProvider.get() as NotificationDao,
                dispatcher,
                app.notificationMapperProvider.get() as NotificationMapper
            )
            data = component.firstProvider.get() as DeepLinkResolver
            factory = component.secondProvider.get() as NotificationFactory
        }
        // Called last, so every field is set before the base class's onCreate runs.
        super.onCreate()
    }
}
