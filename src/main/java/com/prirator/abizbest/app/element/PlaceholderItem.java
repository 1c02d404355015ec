package com.prirator.abizbest.app.element;

class PlaceholderItem{
}
