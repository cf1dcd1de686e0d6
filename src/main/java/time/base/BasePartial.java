/*
 * Abstract partial base that adds only a serialization version constant and a protected
 * constructor.
 */
package time.base;

public abstract class BasePartial extends AbstractPartial 
{
    
    /** Serialization version */
    private static final long serialVersionUID = 276453175381783L;

    protected BasePartial() {
        super();
    }

}
