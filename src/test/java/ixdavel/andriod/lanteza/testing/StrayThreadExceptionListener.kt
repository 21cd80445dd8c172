package ixdavel.andriod.lanteza.testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * All test classes run in one JVM, and each starts its own App, whose Crashlytics hands an uncaught
 * exception on to the default handler that was there before it, or calls System.exit(1) when there is
 * none. A background thread left over from an earlier test (its database already closed by
 * Robolectric's reset) would then end the whole run without a report. This listener, named in the
 * surefire configuration, puts a default handler in place first, which prints such an exception with
 * its thread and the test that was running; each test still checks its own job's result.
 */
class StrayThreadExceptionListener : RunListener() {

    @Volatile
    private var currentTest = "(before the first test)"

    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            System.err.println("Uncaught exception in thread ${thread.name} during $currentTest:")
            throwable.printStackTrace()
        }
    }

    override fun testStarted(description: Description) {
        currentTest = description.displayName
    }
}
