/* Stand-in for stark.common.basic's BaseBean (the library is not served): a serialisable bean base. */
package stark.common.basic.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
