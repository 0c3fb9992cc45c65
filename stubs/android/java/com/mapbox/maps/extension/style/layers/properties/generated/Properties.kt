// Stand-in for the Mapbox Maps SDK v10 (layer property values), written for this project.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class IconAnchor { CENTER, BOTTOM }

enum class LineCap { ROUND }

enum class LineJoin { ROUND }

enum class SkyType { ATMOSPHERE }

enum class TextAnchor { TOP }
