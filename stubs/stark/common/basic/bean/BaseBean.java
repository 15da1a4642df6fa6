/* Stand-in for stark.common.basic's BaseBean (the library is not served): the base of beans that travel in intents. */
package stark.common.basic.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
