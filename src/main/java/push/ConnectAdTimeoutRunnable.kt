/*
 * Posted when a connect opens a connect-ad attempt: when it runs, the attempt has waited too long
 * for its creative and is given up (ConnectAd.abort with reason "timeout").
 */
package push

import PridaTix.SdkInitTask

class ConnectAdTimeoutRunnable : Runnable by SdkInitTask(19)
