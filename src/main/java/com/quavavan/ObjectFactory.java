/*
 * Static constructors for submarines and mines at given coordinates; each call returns a new
 * instance.
 */
package com.quavavan;

public class ObjectFactory {
	


    public static ObjectFactory INSTANCE = new ObjectFactory();


     public static Submarine createSubmarine(float x, float y) {
          return new Submarine(x,y);
     }
     
     public static Mine createMine(float x, float y) {
         return new Mine(x,y);
    }
}
