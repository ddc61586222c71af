package th.co.zaltefen.aisfibre.customxmlparser;

import org.simpleframework.xml.transform.Matcher;
import org.simpleframework.xml.transform.Transform;

/**
 * The <code>NullTransformMatcher</code> implements the <code>Matcher</code> 
 * interface and always returns a null transform.
 */
class NullTransformMatcher implements Matcher {   

   /**
    * This is used to return an explicit null value for every type.
    * 
    * @return this always returns a null value
    */
   @SuppressWarnings("rawtypes")
   @Override
public Transform match(Class type) {
      // Returning null for every type adds no custom transforms, leaving values to the persister's
      // own conversions.
      return null;
   }
}
